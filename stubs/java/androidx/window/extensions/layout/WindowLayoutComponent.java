package androidx.window.extensions.layout;

/**
 * Stands in for the device's window extensions module (androidx.window.extensions): the component
 * that reports window layout changes.
 */
public interface WindowLayoutComponent {
}
