package unnamed;

import java.util.ArrayList;

/**
 * f and g are the directions passed to e: d uses f (Rtl) and a uses g (Ltr).
 */
public final class f1 extends d1 {
   public static f1 e;
   public static final j51 f = j51.Rtl;
   public static final j51 g = j51.Ltr;
   public mj1 layoutResult;
   public SemanticsNode node;

   /**
    * Gives the range from offset to the end of the line one bounds-height lower. Returns null for
    * empty text, an offset at or past the end, or bounds that throw IllegalStateException.
    */
   @Override
   public final int[] a(int offset) {
      if (c().length() <= 0) {
         return null;
      }
      if (offset >= c().length()) {
         return null;
      }
      int height;
      try {
         SemanticsNode boundsNode = this.node;
         if (boundsNode == null) {
            e90.t0("node");
            throw null;
         }
         FloatRect bounds = boundsNode.getBoundsInRoot();
         height = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException ex) {
         return null;
      }
      // Negative offsets are clamped to 0.
      if (offset <= 0) {
         offset = 0;
      }
      mj1 layout = this.layoutResult;
      if (layout == null) {
         e90.t0("layoutResult");
         throw null;
      }
      int line = layout.b(offset);
      mj1 layout1 = this.layoutResult;
      if (layout1 == null) {
         e90.t0("layoutResult");
         throw null;
      }
      float lineTop = layout1.e(line) + height;
      mj1 layout2 = this.layoutResult;
      if (layout2 == null) {
         e90.t0("layoutResult");
         throw null;
      }
      if (layout2 == null) {
         e90.t0("layoutResult");
         throw null;
      }
      float lastLineTop = layout2.e(layout2.b.f - 1);
      mj1 layout3 = this.layoutResult;
      int endLine;
      // When the target top is below the last line's top, the range ends at the last line.
      if (lineTop < lastLineTop) {
         if (layout3 == null) {
            e90.t0("layoutResult");
            throw null;
         }
         endLine = layout3.c(lineTop);
      } else {
         if (layout3 == null) {
            e90.t0("layoutResult");
            throw null;
         }
         endLine = layout3.b.f;
      }
      endLine--;
      return b(offset, e(endLine, g) + 1);
   }

   /**
    * Mirror of a going upward. Returns null for empty text or an offset of 0 or less. Offsets past
    * the end are clamped to the length.
    */
   @Override
   public final int[] d(int offset) {
      if (c().length() <= 0) {
         return null;
      }
      if (offset <= 0) {
         return null;
      }
      int height;
      try {
         SemanticsNode boundsNode = this.node;
         if (boundsNode == null) {
            e90.t0("node");
            throw null;
         }
         FloatRect bounds = boundsNode.getBoundsInRoot();
         height = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException ex) {
         return null;
      }
      int length = c().length();
      if (length <= offset) {
         offset = length;
      }
      mj1 layout = this.layoutResult;
      if (layout == null) {
         e90.t0("layoutResult");
         throw null;
      }
      int line = layout.b(offset);
      mj1 layout1 = this.layoutResult;
      if (layout1 == null) {
         e90.t0("layoutResult");
         throw null;
      }
      float lineTop = layout1.e(line) - height;
      int startLine;
      if (lineTop > 0.0F) {
         mj1 layout2 = this.layoutResult;
         if (layout2 == null) {
            e90.t0("layoutResult");
            throw null;
         }
         startLine = layout2.c(lineTop);
      } else {
         startLine = 0;
      }
      // At the very end of text, the start moves down one line when possible.
      return b(e(offset == c().length() && startLine < line ? startLine + 1 : startLine, f1.f), offset);
   }

   /**
    * Finds a line end for offset. When direction differs from the line's own direction, it returns
    * d(offset). Otherwise it works inside the paragraph that contains the offset.
    */
   public final int e(int offset, j51 direction) {
      mj1 layout = this.layoutResult;
      if (layout == null) {
         e90.t0("layoutResult");
         throw null;
      }
      int line = layout.d(offset);
      mj1 layout1 = this.layoutResult;
      if (layout1 == null) {
         e90.t0("layoutResult");
         throw null;
      }
      j51 lineDirection = layout1.f(line);
      mj1 layout2 = this.layoutResult;
      if (direction != lineDirection) {
         if (layout2 == null) {
            e90.t0("layoutResult");
            throw null;
         }
         return layout2.d(offset);
      }
      if (layout2 == null) {
         e90.t0("layoutResult");
         throw null;
      }
      wk0 paragraphs = layout2.b;
      paragraphs.b(offset);
      ArrayList infos = paragraphs.h;
      vr0 info = (vr0) infos.get(gc0.k(offset, infos));
      z5 paragraph = info.a;
      int localOffset = offset - info.d;
      return paragraph.d.e(localOffset) + info.b - 1;
   }
}
