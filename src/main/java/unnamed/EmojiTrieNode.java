/*
 * A prefix tree of emoji code point sequences: put walks down one child per code point, creating
 * missing children, and stores the metadata at the node where the sequence ends.
 */
package unnamed;

import android.util.SparseArray;

/**
 * One node of the emoji code point tree: children by code point, and the metadata of the sequence
 * that ends here (null when none does).
 */
public class EmojiTrieNode {
    public final SparseArray<EmojiTrieNode> children;
    public EmojiMetadata metadata;

    public EmojiTrieNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /**
     * Adds the code points start..end (inclusive) of data below this node, one level per code
     * point; the node of the last one holds data.
     */
    public void put(EmojiMetadata data, int start, int end) {
        int codePoint = data.codepointAt(start);
        EmojiTrieNode child = children.get(codePoint);
        if (child == null) {
            child = new EmojiTrieNode(1);
            children.put(codePoint, child);
        }
        // For example, start 0 and end 2 goes three levels down; adding the same sequence again
        // replaces the metadata stored at its last node.
        if (end > start) {
            child.put(data, start + 1, end);
        } else {
            child.metadata = data;
        }
    }
}
