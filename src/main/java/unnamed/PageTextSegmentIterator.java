/*
 * Moves a text cursor by one node-height of lines. following and preceding take the height of the
 * semantics node's bounds in the root as the page size, find the line one page below or above the
 * offset's line in layoutResult, and pass the resulting offsets to setRange. getLineEdgeIndex
 * turns a line index into an edge offset that depends on the paragraph's direction. node and
 * layoutResult must be set before any call.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * DIRECTION_START and DIRECTION_END are the directions passed to getLineEdgeIndex: preceding uses
 * DIRECTION_START (Rtl) and following uses DIRECTION_END (Ltr).
 */
public final class PageTextSegmentIterator extends LineCursor {
   /**
    * A static slot shared by every caller; this class never assigns it.
    */
   public static PageTextSegmentIterator instance;
   public static final ResolvedTextDirection DIRECTION_START = ResolvedTextDirection.Rtl;
   public static final ResolvedTextDirection DIRECTION_END = ResolvedTextDirection.Ltr;
   public TextLayoutResult layoutResult;
   public SemanticsNode node;

   /**
    * Gives the range from offset to the end of the line one bounds-height lower. Returns null for
    * empty text, an offset at or past the end, or bounds that throw IllegalStateException.
    */
   @Override
   public final int[] following(int offset) {
      if (getText().length() <= 0) {
         return null;
      }
      // Offsets at or past the end have no following range; since this runs before the clamp, only
      // negative offsets reach the clamp below.
      if (offset >= getText().length()) {
         return null;
      }
      int height;
      try {
         SemanticsNode boundsNode = this.node;
         if (boundsNode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("node");
            throw null;
         }
         FloatRect bounds = boundsNode.getBoundsInRoot();
         // Page height in pixels, rounded; bounds from 100.4 to 160.2 give 60.
         height = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException ex) {
         return null;
      }
      // Negative offsets are clamped to 0.
      if (offset <= 0) {
         offset = 0;
      }
      TextLayoutResult layout = this.layoutResult;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      int line = layout.getLineForOffset(offset);
      TextLayoutResult layout1 = this.layoutResult;
      if (layout1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      float lineTop = layout1.getLineTop(line) + height;
      TextLayoutResult layout2 = this.layoutResult;
      if (layout2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      if (layout2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      // The top of the last line, lineCount - 1, is the limit for the lookup below.
      float lastLineTop = layout2.getLineTop(layout2.multiParagraph.lineCount - 1);
      TextLayoutResult layout3 = this.layoutResult;
      int endLine;
      // When the target top is below the last line's top, the range ends at the last line.
      if (lineTop < lastLineTop) {
         if (layout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         endLine = layout3.getLineForVerticalPosition(lineTop);
      } else {
         if (layout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         // After the decrement this becomes lineCount - 1, the last line, so a page that runs past
         // the text ends at its final line.
         endLine = layout3.multiParagraph.lineCount;
      }
      endLine--;
      // For a line in an Ltr paragraph whose getLineEnd is 45, the edge is 44, and + 1 makes the
      // end 45; in an Rtl paragraph the edge is the line start, so the end is the line start + 1.
      return setRange(offset, getLineEdgeIndex(endLine, DIRECTION_END) + 1);
   }

   /**
    * Mirror of following going upward. Returns null for empty text or an offset of 0 or less.
    * Offsets past the end are clamped to the length.
    */
   @Override
   public final int[] preceding(int offset) {
      if (getText().length() <= 0) {
         return null;
      }
      // Nothing comes before offset 0; offsets past the end are clamped below instead of rejected.
      if (offset <= 0) {
         return null;
      }
      int height;
      try {
         SemanticsNode boundsNode = this.node;
         if (boundsNode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("node");
            throw null;
         }
         FloatRect bounds = boundsNode.getBoundsInRoot();
         height = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException ex) {
         return null;
      }
      int length = getText().length();
      // Clamps to the text length, so offset 500 in 300 characters becomes 300.
      if (length <= offset) {
         offset = length;
      }
      TextLayoutResult layout = this.layoutResult;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      int line = layout.getLineForOffset(offset);
      TextLayoutResult layout1 = this.layoutResult;
      if (layout1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      float lineTop = layout1.getLineTop(line) - height;
      int startLine;
      if (lineTop > 0.0F) {
         TextLayoutResult layout2 = this.layoutResult;
         if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         startLine = layout2.getLineForVerticalPosition(lineTop);
      } else {
         startLine = 0;
      }
      // At the very end of text, the start moves down one line when possible.
      return setRange(getLineEdgeIndex(offset == getText().length() && startLine < line ? startLine + 1 : startLine, PageTextSegmentIterator.DIRECTION_START), offset);
   }

   /**
    * Finds an edge offset of line lineIndex. When direction differs from the direction of the
    * line's paragraph, it returns the line's start. Otherwise it returns the line's end less one,
    * found inside the paragraph that holds the line.
    */
   public final int getLineEdgeIndex(int lineIndex, ResolvedTextDirection direction) {
      TextLayoutResult layout = this.layoutResult;
      if (layout == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      int lineStart = layout.getLineStart(lineIndex);
      TextLayoutResult layout1 = this.layoutResult;
      if (layout1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      // The direction of the paragraph that holds the line's first character decides which edge is
      // returned.
      ResolvedTextDirection paragraphDirection = layout1.getParagraphDirection(lineStart);
      TextLayoutResult layout2 = this.layoutResult;
      // A requested direction that differs from the paragraph's gives the line start; preceding
      // asks for Rtl, so in an Ltr paragraph it gets the start.
      if (direction != paragraphDirection) {
         if (layout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         return layout2.getLineStart(lineIndex);
      }
      if (layout2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      MultiParagraph paragraphs = layout2.multiParagraph;
      paragraphs.requireIndexInRangeInclusiveEnd(lineIndex);
      ArrayList infos = paragraphs.paragraphInfoList;
      // findParagraphByLineIndex gives the index of the paragraph whose lines include lineIndex.
      ParagraphInfo info = (ParagraphInfo) infos.get(MultiParagraph.findParagraphByLineIndex(lineIndex, infos));
      AndroidParagraph paragraph = info.paragraph;
      int localLineIndex = lineIndex - info.startLineIndex;
      // Adding startIndex turns the local end into a text offset, and subtracting 1 gives the last
      // character: a local end of 25 in a paragraph starting at 40 gives 64.
      return paragraph.layout.getLineEnd(localLineIndex) + info.startIndex - 1;
   }
}
