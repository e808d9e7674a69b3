/*
 * Reads tables out of a byte buffer whose positions and offsets are stored relatively. fieldOffset
 * finds a field in the vtable, and entry follows field 6 to a child table, filling a new
 * MetadataTable in the same way.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A table in the font's emoji metadata: buffer and position of the table, and its vtable (start
 * and size in bytes), as ComposeHelpers.readMetadata sets them.
 */
public final class MetadataTable {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * The offset of a field from the table position, or 0 when the vtable does not reach it.
     */
    public int fieldOffset(int field) {
        // field is a byte offset into the vtable. Field 6 with vtableSize 8 reads the short at
        // vtableStart + 6, while with vtableSize 6 it returns 0.
        return field < this.vtableSize ? ((ByteBuffer) this.buffer).getShort(this.vtableStart + field) : 0;
    }

    /**
     * Table index of the vector of tables in field 6 (the entries of the metadata list), read the
     * way ProjectorSessionController reads that vector: an int offset to the vector, its length,
     * then one int offset per element.
     */
    public MetadataTable entry(int index) {
        ByteBuffer data = (ByteBuffer) this.buffer;
        int vectorField = fieldOffset(6) + this.position;
        // The vector offset is relative to its own slot, +4 skips the length int, and each element
        // takes 4 bytes. For example, slot 100 holding 20 puts index 2 at 100 + 20 + 4 + 8 = 132.
        int element = data.getInt(vectorField) + vectorField + 4 + index * 4;
        MetadataTable table = new MetadataTable();
        table.buffer = data;
        // Each element stores an offset relative to itself.
        table.position = data.getInt(element) + element;
        // The int at the table is subtracted from its position to find its vtable, whose first
        // short is the vtable length.
        table.vtableStart = table.position - data.getInt(table.position);
        table.vtableSize = data.getShort(table.vtableStart);
        return table;
    }
}
