package unnamed;

public final class ArrayTypeDescriptor extends TypeDescriptor {
    public final String arrayName;

    public ArrayTypeDescriptor(SerialDecoder sb) {
        super(sb);
        sb.getClass();
        // The name is fixed at construction; for example, an element named "Int" gives "IntArray".
        this.arrayName = sb.getName() + "Array";
    }

    @Override
    public final String getName() {
        return this.arrayName;
    }
}
