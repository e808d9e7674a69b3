/*
 * Stores a value with a tag and builds a ValueException whose message is the tag, " value: " and
 * the value, with a shortened stack trace. get acts on the mode's ordinal. Ordinal 0 throws that
 * prepared exception, 1 logs the same message at debug level under the fc1 tag, and 2 does
 * nothing. Both non-throwing paths return null, and any other ordinal throws
 * NoWhenBranchMatchedException.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingValue extends ValueHolder {
   public final ValueException trace;
   public final Object value;
   public final String tag;
   public final ReportMode mode;

   public LoggingValue(Object value, String tag, CallSite callSite, ReportMode mode) {
      super(0);
      this.value = value;
      this.tag = tag;
      this.mode = mode;
      ValueException exception = new ValueException(new StringBuilder(tag).append(" value: ").append(value).toString());
      StackTraceElement[] stackTrace = exception.getStackTrace();
      // keeps only the last frames of the captured stack
      int count = stackTrace.length - 2;
      if (count < 0) {
         count = 0;
      }
      if (count < 0) {
         Intrinsics.throwIllegalArgument("Requested element count " + count + " is less than zero.");
         throw null;
      }
      Collection frames;
      if (count == 0) {
         frames = EmptyList.INSTANCE;
      } else {
         int length = stackTrace.length;
         if (count >= length) {
            frames = ArraysKt.toList(stackTrace);
         } else if (count == 1) {
            frames = CollectionsKt.listOf(stackTrace[length - 1]);
         } else {
            frames = Arrays.asList(ArraysKt.copyOfRange(stackTrace, length - count, length));
         }
      }
      exception.setStackTrace((StackTraceElement[]) frames.toArray(new StackTraceElement[0]));
      this.trace = exception;
   }

   @Override
   public final Object get() {
      int ordinal = this.mode.ordinal();
      if (ordinal == 0) {
         // The trace was captured at construction, so the thrown exception points at where this
         // value was created, not at this get call.
         throw sneakyThrow(this.trace);
      }
      if (ordinal != 1) {
         if (ordinal == 2) {
            return null;
         }
         throw new NoWhenBranchMatchedException();
      }
      Log.d("fc1", new StringBuilder(this.tag).append(" value: ").append(this.value).toString());
      return null;
   }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
