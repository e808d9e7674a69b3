/*
 * Routes one bound function reference to one of four targets, chosen by kind. Kind 0 turns an
 * interaction node on or off from a Boolean, and kind 1 hands a Throwable to a FailureHandler.
 * Kind 2 hands a p01 to s01's f, and any other kind hands a CalibrationAction to a
 * CalibrationController. The argument and the bound receiver are both cast according to kind, so a
 * mismatch throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind selects how invoke treats its argument and which target it calls. Every branch returns Unit.
 */
public final class ReceiverCallback extends FunctionReferenceImpl implements Function1 {
   /**
    * Fixed at construction, and any value other than 0, 1 or 2 takes the default branch.
    */
   public final byte kind;

   public ReceiverCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1) {
      Unit unit = Unit.INSTANCE;
      Object target = this.receiver;
      switch (kind) {
         case 0: {
            // The value is unboxed, so a null argument throws NullPointerException.
            boolean enabled = (Boolean) p1;
            InteractionNode node = (InteractionNode) target;
            MutableScatterSet pending = node.pendingInteractions;
            // When disabled, a task is launched for each pending element and then for the current
            // interaction. After that, pending is emptied and the current interaction cleared.
            if (enabled) {
               node.onEnabled();
            } else {
               // Without an interaction source nothing is emitted, but pending is still cleared
               // and the current interaction is still dropped.
               if (node.interactionSource != null) {
                  Object[] elements = pending.elements;
                  long[] metadata = pending.metadata;
                  int lastGroup = metadata.length - 2;
                  // With fewer than two metadata words, lastGroup is negative and no slot is
                  // walked.
                  if (lastGroup >= 0) {
                     int group = 0;
                     // Walks the occupied slots of each eight-slot metadata group.
                     while (true) {
                        long slots = metadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                           // This gives 8 for groups before lastGroup and 7 for lastGroup itself.
                           // With lastGroup 2, group 0 walks 8 slots and group 2 walks 7.
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);
                           for (int slot = 0; slot < slotCount; slot++) {
                              // A low byte under 128 marks a filled slot. The element index is
                              // group*8+slot, so group 1 slot 3 reads element 11.
                              if ((0xffL & slots) < 128L) {
                                 Interaction element = (Interaction) elements[(group << 3) + slot];
                                 BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitInteractionLambda(node, element, null, (byte) 0));
                              }
                              slots >>= 8;
                           }
                           // Only lastGroup walks fewer than 8 slots, so the loop ends there.
                           if (slotCount != 8) {
                              break;
                           }
                        }
                        if (group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
                  Interaction current = node.currentInteraction;
                  if (current != null) {
                     BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitInteractionLambda(node, current, null, (byte) 1));
                  }
               }
               // Clearing comes after the launches, and each launch was given its element
               // directly.
               pending.clear();
               node.currentInteraction = null;
               node.onDisabled();
            }
            return unit;
         }
         case 1: {
            Throwable error = (Throwable) p1;
            ((FailureHandler) target).onFailure(error);
            return unit;
         }
         case 2: {
            p01 action = (p01) p1;
            ((s01) target).f(action);
            return unit;
         }
         default: {
            CalibrationAction action = (CalibrationAction) p1;
            ((CalibrationController) target).onAction(action);
            return unit;
         }
      }
   }
}
