/*
 * Tracks a position in an emoji trie. current starts at initial, and reset returns it there with
 * state 1 and depth 0. isEmojiPresentation reads the current node's metadata.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class VariationSelectorState {
   public final EmojiTrieNode initial;
   public EmojiTrieNode current;
   public EmojiTrieNode pending;
   public int depth;
   public byte state;
   public int lastCodePoint;

   public VariationSelectorState(EmojiTrieNode initial) {
      this.state = 1;
      this.initial = initial;
      this.current = this.initial;
   }

   /**
    * pending and lastCodePoint keep their values across a reset.
    */
   public final void reset() {
      this.state = 1;
      this.current = this.initial;
      this.depth = 0;
   }

   public final boolean isEmojiPresentation() {
      MetadataTable table = this.current.metadata.table();
      // An offset of 0 means the flag field is absent, and then only the last code point decides.
      int flagOffset = table.fieldOffset(6);
      // 65039 is U+FE0F, the emoji presentation selector
      return flagOffset != 0 && ((ByteBuffer) table.buffer).get(flagOffset + table.position) != 0 ? true : this.lastCodePoint == 65039;
   }
}
