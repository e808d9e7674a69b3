/*
 * Wraps one emoji's table in the font metadata and reads its code points straight from that
 * table's ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * The metadata of one emoji: its table in the font's metadata, and flags whose low two bits cache
 * the glyph check (LocaleCache.hasGlyphFor).
 */
public final class EmojiMetadata {
    public final MetadataTable table;
    public int flags;

    public EmojiMetadata(MetadataTable table) {
        this.table = table;
    }

    /**
     * Entry index of the metadata list that an emoji-index controller holds (its source).
     */
    public EmojiMetadata(ProjectorSessionController repo, int index) {
        this(((MetadataTable) repo.source).entry(index));
    }

    /**
     * Code point i of this emoji's sequence (the int vector in field 16).
     */
    public int codepointAt(int i) {
        ByteBuffer data = (ByteBuffer) table.buffer;
        int vectorField = table.fieldOffset(16) + table.position;
        // The int at vectorField is a relative offset to the vector; adding 4 skips the vector's
        // first 4-byte word, and each code point takes 4 bytes after that, so i = 2 reads 8 bytes
        // past the first element.
        return data.getInt(data.getInt(vectorField) + vectorField + 4 + i * 4);
    }

    public MetadataTable table() {
        return this.table;
    }
}
