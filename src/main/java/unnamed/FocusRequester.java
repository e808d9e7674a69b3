/*
 * Keeps a vector of attached nodes and, in visitChildren, walks the subtree below each one depth
 * first, looking for links with kind bit 1024 and their delegates. The three static instances are
 * sentinels compared by identity: Default and Cancel make visitChildren throw
 * IllegalStateException, and an instance with no nodes only prints a warning. The walk under one
 * node stops early once a ModifierNodeLike with kind 7 is met.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRequester {

	public static final FocusRequester Default = new FocusRequester();
	public static final FocusRequester Cancel = new FocusRequester();
	public static final FocusRequester Unspecified = new FocusRequester();
	public final MutableVector children = new MutableVector(new Node[16]);

	public static void visitChildren(FocusRequester focusRequester) {
		focusRequester.getClass();
		if (focusRequester == Default) {
			Intrinsics.throwIllegalState("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
			return;
		}
		if (focusRequester == Cancel) {
			Intrinsics.throwIllegalState("\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
			return;
		}

		MutableVector children = focusRequester.children;
		int size = children.size;
		if (size == 0) {
			System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
			return;
		}

		Object[] content = children.content;
		for (int i = 0; i < size; i++) {
			Node focusNode = (Node) content[i];
			// Each stored node must be attached through its head link, or an IllegalStateException
			// is thrown.
			if (!((NodeLink) focusNode).head.attached) {
				Intrinsics.throwIllegalState("visitChildren called on an unattached node");
			}

			// branches is a stack, and removeAt(size - 1) takes the newest entry, so the walk is
			// depth first. It is seeded with head's child, or with head's layout children when
			// there is none, so head itself is never searched.
			MutableVector branches = new MutableVector(new NodeLink[16]);
			NodeLink head = ((NodeLink) focusNode).head;
			NodeLink child = head.child;
			if (child == null) {
				NodeUtils.addLayoutNodeChildren(branches, head);
			} else {
				branches.add(child);
			}
			l1:
			while (true) {
				int j = branches.size;
				if (j == 0) {
					break;
				}

				NodeLink node = (NodeLink) branches.removeAt(j - 1);
				// With bit 1024 clear in aggregateChildKindSet this chain is not searched; only
				// its layout children are pushed.
				if ((node.aggregateChildKindSet & 1024) == 0) {
					NodeUtils.addLayoutNodeChildren(branches, node);
					continue;
				}

				// Walk down to the first matching node of this chain and search it and its delegates.
				for (; node != null; node = node.child) {
					if ((node.kindSet & 1024) != 0) {
						MutableVector stack = null;
						NodeLink current = node;
						while (current != null) {
							if (current instanceof ModifierNodeLike) {
								if (((ModifierNodeLike) current).hasKind(7)) {
									// The labelled break ends the walk for this node and drops any
									// remaining branches; the for loop goes on to the next stored
									// node.
									break l1;
								}
							} else if ((current.kindSet & 1024) != 0 && current instanceof DelegatingNode) {
								int delegateCount = 0;
								NodeLink delegate = ((DelegatingNode) current).delegate;
								while (delegate != null) {
									if ((delegate.kindSet & 1024) != 0) {
										// A single matching delegate is followed in place without
										// allocation. A second or later match pushes it, with the
										// current node, onto stack, created only then.
										if(++delegateCount == 1) {
											current = delegate;
										} else {
											if (stack == null) {
												stack = new MutableVector(new NodeLink[16]);
											}

											if (current != null) {
												stack.add(current);
												current = null;
											}
											stack.add(delegate);
										}
									}
									delegate = delegate.child;
								}
								// With exactly one match, current already points at it and the
								// loop re-examines it. With none, or with two or more (current is
								// then null and all matches are stacked), the next entry comes
								// from stack.
								if(delegateCount == 1) {
									continue;
								}
							}
							current = NodeUtils.popOrNull(stack);
						}
						// Only the first link of the chain with bit 1024 is searched, and that
						// link's layout children are not pushed.
						break;
					}
				}
			}
		}
	}
}
