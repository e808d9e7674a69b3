package unnamed;

/**
 * The clipboard a ClipboardHelper stands for (Compose UI's ClipboardManager role; no member is called).
 */
public interface ClipboardOwner {
}
