/*
 * Holds two untyped slots whose meaning depends on which constructor built it. One class can thus
 * act as a cancel handle, span collector, line source, parse-error thrower, saved-state helper,
 * node-update dispatcher, URL resolver or bounds pair. Most methods cast first and second to the
 * classes their role needs, so a method called on a holder whose slot holds another class fails
 * with ClassCastException. The saved-state methods all work on the StateRegistry in first:
 * performRestore loads the bundle, consumeRestoredStateForKey hands parts of it out,
 * registerProvider and getProvider manage providers under the registry lock, and performSave
 * writes everything back.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VariantHolder implements SpanCallback, ParseFailure, Cancellable, LineSource, StateSaver {
   public Object first;
   public Object second;
   /**
    * Records the constructor's role; in this class only toString reads it.
    */
   public byte type;

   /**
    * Cancel handle: the AtomicInteger starts at 0 and cancel moves it to 1, so the action runs at
    * most once.
    */
   public VariantHolder(CancelAction action) {
      this.type = 11;
      this.first = action;
      this.second = new AtomicInteger(0);
   }

   /**
    * Keeps the node and an observable holding its snapshot, which getSnapshot reads back.
    */
   public VariantHolder(TreeNode node, NodeSnapshot snapshot) {
      this.type = 5;
      this.first = node;
      this.second = new ObservableState(snapshot);
   }

   /**
    * second starts as a nested type-16 holder, made by the two-argument constructor, which sets
    * only first.
    */
   public VariantHolder(StateRegistry registry) {
      this.type = 17;
      this.first = registry;
      this.second = new VariantHolder(registry, (byte)16);
   }

   /**
    * Both bounds become InsetsValue objects, and toString prints them for type 22.
    */
   public VariantHolder(WindowInsetsAnimation.Bounds bounds) {
      this.type = 22;
      this.first = InsetsValue.from(bounds.getLowerBound());
      this.second = InsetsValue.from(bounds.getUpperBound());
   }

   /**
    * Fills the slots with defaults for the given type; any type not listed gets two new
    * ValueSlot(0) objects.
    */
   public VariantHolder(byte type) {
      this.type = type;
      switch(type) {
         case 7:
            this.first = new ObservableState(Boolean.FALSE);
            break;
         case 9:
            this.first = new TrackingSet();
            this.second = new TrackingSet();
            break;
         case 10:
            // Pending-node list with room for 16 nodes, matching the MutableVector that
            // sortAndDispatch reads from first.
            TreeNode[] nodes = new TreeNode[16];
            this.first = new MutableVector(nodes);
            break;
         case 14:
            char[] separators = new char[]{'/'};
            String baseUrl = "https://api.example/api/v2/market/app/";
            // The system property update.base.url points the update server elsewhere (runs and tests on this machine).
            baseUrl = System.getProperty("update.base.url", baseUrl);
            // index walks back from the last character, and the inner loop sets match to -1 for a
            // character that is not a separator. At that point everything up to and including it
            // is kept, so a base ending in app/// keeps up to app. A base made only of separators
            // keeps nothing.
            int index = baseUrl.length() - 1;
            CharSequence trimmed;
            // drops the trailing separators of the base url
            while (true) {
               int previous = index - 1;
               char current = baseUrl.charAt(index);
               int match = 0;
               while (true) {
                  if (match >= separators.length) {
                     match = -1;
                     break;
                  }
                  if (current == separators[match]) {
                     break;
                  }
                  match++;
               }
               if (match < 0) {
                  trimmed = baseUrl.subSequence(0, index + 1);
                  break;
               }
               if (previous < 0) {
                  trimmed = "";
                  break;
               }
               index = previous;
            }
            // Exactly one slash is put back because URI.resolve in resolveUrl replaces the last
            // path segment of a base without one. Resolving x against a base ending in app/ gives
            // app/x, while a base ending in app would lose app.
            String slashToEnd = trimmed.toString() + "/";
            URI uri;
            // A malformed base is rethrown unchecked as the original URISyntaxException.
            try {
               uri = new URI(slashToEnd);
            } catch (URISyntaxException e) {
               throw sneakyThrow(e);
            }
            this.first = uri;
            // second stays null here, and resolveUrl passes it on to SupportUtils.checkUrl.
            this.second = null;
            // A base with a query or fragment is rejected with IllegalArgumentException before the
            // URL check runs.
            if (uri.getQuery() != null || uri.getFragment() != null) {
               Intrinsics.throwIllegalArgument("Failed requirement.");
               throw null;
            }

            SupportUtils.checkUrl(uri.toString(), null);
            break;
         case 15:
            this.first = new LinkedHashMap();
            this.second = new LinkedHashMap();
            break;
         case 20:
            this.first = new ProfileInstallerTypefaces((byte)29);
            this.second = new GrowableBuffer(16);
            break;
         case 21:
            Reference[] references = new Reference[16];
            this.first = new MutableVector(references);
            this.second = new ReferenceQueue();
            break;
         default:
            this.first = new ValueSlot(0);
            this.second = new ValueSlot(0);
      }

   }

   public VariantHolder(Object first, byte type) {
      this.type = type;
      this.first = first;
   }

   public VariantHolder(Object first, Object second, byte type) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Type-7 holder whose second wraps the given value, next to the FALSE flag that the byte
    * constructor puts in first.
    */
   public VariantHolder(Object value) {
      this((byte)7);
      this.second = new ObservableState(value);
      new ObservableState(value);
   }

   @Override
   public Object getSpannable() {
      return (SpanBuilder)this.first;
   }

   /**
    * Always returns true. Metadata with flag bit 4 set adds no span. Otherwise the first call
    * creates the SpanBuilder, wrapping the source if it is already Spannable or copying it into a
    * SpannableString. Each such call adds one HighlightSpan from start to end that does not widen
    * when text is inserted at either edge.
    */
   @Override
   public boolean applySpan(CharSequence source, int start, int end, EmojiMetadata spanInfo) {
      if ((spanInfo.flags & 4) > 0) {
         return true;
      } else {
         if ((SpanBuilder)this.first == null) {
            SpanBuilder spanBuilder;
            if (!(source instanceof Spannable)) {
               spanBuilder = new SpanBuilder(new SpannableString(source));
            } else {
               spanBuilder = new SpanBuilder((Spannable)source);
            }

            this.first = spanBuilder;
         }

         HighlightSpan span = new HighlightSpan(spanInfo);
         ((SpanBuilder)this.first).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         return true;
      }
   }

   /**
    * Asks first for its lines with a null index. If the layout's lineEnd is zero or more, one
    * extra line built from this index and that end is put in front. A negative lineEnd, such as
    * -1, returns first's list unchanged.
    */
   @Override
   public List getLines(Integer index) {
      List lines = ((LineSource)this.first).getLines(null);
      LineLayout layout = (LineLayout)this.second;
      int end = layout.lineEnd;
      return end < 0 ? lines : CollectionsKt.plus(CollectionsKt.listOf(LineBuilder.build(layout, index, end, layout.offsetFor(layout.text, end))), lines);
   }

   /**
    * compareAndSet lets only the first of several calls, even from different threads, run the
    * action; later calls find 1 and do nothing.
    */
   @Override
   public void cancel() {
      if (((AtomicInteger)this.second).compareAndSet(0, 1)) {
         ((CancelAction)this.first).perform();
      }

   }

   @Override
   public boolean isCompleted() {
      return ((LineSource)this.first).isCompleted();
   }

   /**
    * Never returns normally. The input is cut to its first 64 characters, so a 100-character input
    * shows only 64 inside the quotes.
    */
   @Override
   public ParseResult throwParseError() {
      String message = (String)this.first;
      String input = (String)this.second;
      throw new InstantParseError(message + " when parsing an Instant from \"" + StringsKt.take(input, 64) + '"');
   }

   @Override
   public Object invokeWith(SaveScope scope, Object value) {
      return ((Function2)this.first).invoke(scope, value);
   }

   /**
    * Requires performRestore to have run, else IllegalStateException. Each key can be consumed
    * once: its entry is removed, so a second call returns null. Example: with keys a and b
    * restored, consuming a returns a's bundle and leaves b, and consuming b then sets
    * restoredState to null.
    */
   public Bundle consumeRestoredStateForKey(String key) {
      StateRegistry registry = (StateRegistry)this.first;
      if (registry.restored) {
         Bundle restored = registry.restoredState;
         if (restored == null) {
            return null;
         }

         Bundle bundle;
         if (restored.containsKey(key)) {
            bundle = restored.getBundle(key);
         } else {
            bundle = null;
         }

         restored.remove(key);
         if (restored.isEmpty()) {
            registry.restoredState = null;
         }

         return bundle;
      } else {
         Intrinsics.throwIllegalState("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
         return null;
      }
   }

   /**
    * Sorts pending nodes with NodeComparator, copies them into a reusable array of at least
    * max(16, count) slots and empties the pending list before dispatch, so nodes queued meanwhile
    * wait for the next call. second is null during the loop, so a call made then would allocate
    * its own array. Nodes are handled from the last sorted position to the first, each slot is
    * nulled after use, and the array goes back into second at the end.
    */
   public void sortAndDispatch() {
      MutableVector pending = (MutableVector)this.first;
      NodeComparator comparator = NodeComparator.INSTANCE;
      int size = pending.size;
      Arrays.sort(pending.content, 0, size, comparator);
      int count = pending.size;
      TreeNode[] nodes = (TreeNode[])this.second;
      if (nodes == null || nodes.length < count) {
         nodes = new TreeNode[Math.max(16, count)];
      }

      this.second = null;

      for(int i = 0; i < count; ++i) {
         nodes[i] = (TreeNode)pending.content[i];
      }

      pending.clear();

      for(int i = count - 1; -1 < i; --i) {
         TreeNode node = nodes[i];
         if (node.needsUpdate) {
            propagateNodeFlags(node);
         }

         nodes[i] = null;
      }

      this.second = nodes;
   }

   /**
    * Recursive walk over a node and its children, done only for nodes with attachCount above zero.
    * A node that is idle, attached and not placing, measuring or deactivated has each chain entry
    * with kind bit 0x100 visited. Updatable nodes get onUpdate with their coordinator for kind
    * 256, the same bit, and delegate chains are searched for further matches. needsUpdate is
    * cleared and children are visited even when the update part is skipped; a node with
    * attachCount zero keeps its flag and its subtree is not visited.
    */
   public static void propagateNodeFlags(TreeNode node) {
      if (node.attachCount > 0) {
         if (node.layoutState.stage == LayoutStage.Idle && !node.isPlacing() && !node.isMeasuring() && !node.deactivated && node.isAttached()) {
            ChainNode entry = node.nodes.head;
            // 0x100 marks the nodes that take part in this update
            if ((entry.aggregateChildKindSet & 0x100) != 0) {
               for(; entry != null; entry = entry.child) {
                  if ((entry.kindSet & 0x100) != 0) {
                     ChainNode current = entry;
                     MutableVector stack = null;

                     while(current != null) {
                        if (current instanceof UpdatableNode) {
                           UpdatableNode updatable = (UpdatableNode)current;
                           updatable.onUpdate(NodeUtils.coordinatorFor(updatable, 256));
                        } else if ((current.kindSet & 0x100) != 0 && current instanceof DelegatingNode) {
                           ChainNode delegate = ((DelegatingNode)current).delegate;
                           // One matching delegate becomes current directly. With two or more,
                           // current and each later match go onto stack, which is created only
                           // then, and popOrNull hands them out in turn.
                           int matches = 0;

                           for(; delegate != null; delegate = delegate.child) {
                              if ((delegate.kindSet & 0x100) != 0) {
                                 if (++matches == 1) {
                                    current = delegate;
                                 } else {
                                    if (stack == null) {
                                       stack = new MutableVector(new ChainNode[16]);
                                    }

                                    if (current != null) {
                                       stack.add(current);
                                       current = null;
                                    }

                                    stack.add(delegate);
                                 }
                              }
                           }

                           // Exactly one match continues straight into that delegate; zero or
                           // several fall through to take the next node from stack.
                           if (matches == 1) {
                              continue;
                           }
                        }

                        current = NodeUtils.popOrNull(stack);
                     }
                  }

                  // The walk down the chain stops at the first entry whose aggregateChildKindSet
                  // lacks the bit.
                  if ((entry.aggregateChildKindSet & 0x100) == 0) {
                     break;
                  }
               }
            }
         }

         node.needsUpdate = false;
         MutableVector children = node.getChildren();
         Object[] content = children.content;
         int size = children.size;

         for(int i = 0; i < size; ++i) {
            propagateNodeFlags((TreeNode)content[i]);
         }
      }

   }

   public NodeSnapshot getSnapshot() {
      return (NodeSnapshot)((ObservableState)this.second).getValue();
   }

   /**
    * Linear search under the registry lock that returns the provider stored under an equal key. It
    * returns null when no key matches or the matching entry holds null.
    */
   public SavedStateProvider getProvider(String key) {
      StateRegistry registry = (StateRegistry)this.first;
      synchronized (registry.lock) {
         Iterator iterator = registry.providers.entrySet().iterator();

         SavedStateProvider provider;
         do {
            boolean hasNext = iterator.hasNext();
            provider = null;
            if (!hasNext) {
               return provider;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            String entryKey = (String)entry.getKey();
            SavedStateProvider value = (SavedStateProvider)entry.getValue();
            if (Intrinsics.areEqual(entryKey, key)) {
               provider = value;
            }
         } while(provider == null);

         return provider;
      }
   }

   /**
    * ContentCaptureSession exists only from API 29 (Q), so older versions get null. Otherwise the
    * virtual id is created under the view's own autofill id.
    */
   public AutofillId getAutofillId(long virtualId) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ContentCaptureSession session = (ContentCaptureSession)this.first;
         AutofillIdHolder wrapper = new AutofillIdHolder(((View)this.second).getAutofillId());
         Objects.requireNonNull(wrapper);
         return session.newAutofillId((AutofillId)wrapper.value, virtualId);
      }
      return null;
   }

   /**
    * Must run once, before the owner reaches STARTED; a second call or a later lifecycle state
    * throws IllegalStateException. It attaches the registry first if needed. It then keeps the
    * nested bundle saved under the registry key, or null when there is none, and marks the
    * registry restored in both cases so consumeRestoredStateForKey can run.
    */
   public void performRestore(Bundle savedState) {
      StateRegistry registry = (StateRegistry)this.first;
      RegistryOwner owner = registry.owner;
      if (!registry.attached) {
         registry.performAttach();
      }

      if (owner.getLifecycle().currentState.compareTo(LifecycleStage.STARTED) < 0) {
         if (!registry.restored) {
            Bundle restored;
            if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
               restored = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            } else {
               restored = null;
            }

            registry.restoredState = restored;
            registry.restored = true;
         } else {
            Intrinsics.throwIllegalState("SavedStateRegistry was already restored.");
         }

      } else {
         Intrinsics.throwIllegalState("performRestore cannot be called when owner is " + owner.getLifecycle().currentState);
      }
   }

   /**
    * Starts from any restored entries not yet consumed, so they survive another save. Each
    * provider's saveState is then written under its key, replacing a restored entry with the same
    * key, with providers called while the registry lock is held. When the result is empty nothing
    * is written and outBundle stays unchanged.
    */
   public void performSave(Bundle outBundle) {
      StateRegistry registry = (StateRegistry)this.first;
      Bundle saved = ObjectUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
      Bundle restored = registry.restoredState;
      if (restored != null) {
         saved.putAll(restored);
      }

      synchronized(registry.lock) {
         Iterator iterator = registry.providers.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Bundle state = ((SavedStateProvider)entry.getValue()).saveState();
            saved.putBundle(key, state);
         }
      }

      if (!saved.isEmpty()) {
         outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
      }

   }

   /**
    * Checking and inserting under one lock keeps a key from being registered twice. A duplicate
    * throws IllegalArgumentException and the first provider stays.
    */
   public void registerProvider(String key, SavedStateProvider provider) {
      StateRegistry registry = (StateRegistry)this.first;
      synchronized(registry.lock) {
         if (registry.providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
         }
         registry.providers.put(key, provider);
      }
   }

   /**
    * A non-null second marks a pending handle; clearing it before dispose(true) turns later calls
    * into no-ops.
    */
   public void disposeInternal() {
      if ((PendingHandle)this.second != null) {
         this.second = null;
         ((Disposer)this.first).dispose(true);
      }
   }

   /**
    * Resolves the release url against the base URI in first and checks the result together with
    * second, while a null url stays null. Returns a new ReleaseInfo with every other field copied
    * unchanged.
    */
   public ReleaseInfo resolveUrl(ReleaseInfo info) {
      String url = info.url;
      if (url != null) {
         String resolved = ((URI)this.first).resolve(url).toString();
         SupportUtils.checkUrl(resolved, (URI)this.second);
         url = resolved;
      } else {
         url = null;
      }

      return new ReleaseInfo(info.enabled, info.name, info.versionName, info.code, info.headline, info.notes, info.forced, url, info.sizeBytes, info.digest);
   }

   /**
    * Allowed only while saving is allowed, else IllegalStateException. Creates the restarter in
    * second on first use. If AutoRecreated has a no-argument constructor its class name is
    * recorded for recreation; without one, IllegalArgumentException is thrown before anything is
    * recorded.
    */
   public void enableAutoRecreate() {
      if (((StateRegistry)this.first).savingAllowed) {
         SavedStateRestarter restarter = (SavedStateRestarter)this.second;
         this.second = restarter == null ? new SavedStateRestarter(this) : restarter;

         try {
            AutoRecreated.class.getDeclaredConstructor();
         } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + AutoRecreated.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
         }

         SavedStateRestarter current = (SavedStateRestarter)this.second;
         if (current != null) {
            current.restorableClasses.add(AutoRecreated.class.getName());
         }

      } else {
         Intrinsics.throwIllegalState("Can not perform this action after onSaveInstanceState");
      }
   }

   /**
    * Type 1 prints second as the end reason and first as the end state, type 22 prints the lower
    * and upper bounds, and any other type falls back to Object.toString.
    */
   @Override
   public String toString() {
      switch (this.type) {
         case 1:
            return "AnimationResult(endReason=" + (AnimationEndReason)this.second + ", endState=" + (AnimationState)this.first + ")";
         case 22:
            return "Bounds{lower=" + (InsetsValue)this.first + " upper=" + (InsetsValue)this.second + "}";
         default:
            return super.toString();
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
