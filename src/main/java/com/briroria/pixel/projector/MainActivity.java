/*
 * Runs the projector's main full-screen screen: it keeps the display awake, draws edge to edge
 * with the system bars hidden through an insets controller chosen by API level, and obtains a
 * CalibrationController and a StateViewModel from two providers. onCreate then launches two
 * coroutines on the lifecycle scope, installs the composed UI (reusing a ComposeHostView already
 * under the content frame), and finally dispatches StartEvent to the controller. dispatchKeyEvent
 * reads both view models to decide whether a MENU press goes to the controller. menuKeyHeld is
 * shared with onPause, which clears it.
 */
package com.briroria.pixel.projector;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.CalibrationController;
import unnamed.ComponentActivityBase;
import unnamed.ComposableLambda;
import unnamed.ComposeDefaults;
import unnamed.ComposeHelpers;
import unnamed.ComposeHostView;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerImpl;
import unnamed.LocaleCache;
import unnamed.MainContent;
import unnamed.MainJob;
import unnamed.WindowInsetsControllerCompat;
import unnamed.MenuKeyEvent;
import unnamed.ObjectWrapper;
import unnamed.ProjectorSessionController;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.StartEvent;
import unnamed.StateViewModel;
import unnamed.StoreHolder;
import unnamed.StoreOwners;
import unnamed.SuspendTask;
import unnamed.WindowCompat;

public final class MainActivity extends ComponentActivityBase {
    public static final int DEFAULT_FLAG;
    static
    {
        DEFAULT_FLAG = 0;
    }

    /**
     * Registered as field initializers, so all three launchers exist before onCreate runs; each
     * pairs a contract mode with a handler mode bound to this activity.
     */
    public final LocaleCache permissionLauncher = registerLauncher(new ResultContract((byte) 1), new ResultHandler(this, (byte) 0));
    public final LocaleCache mediaLauncher = registerLauncher(new ResultContract((byte) 1), new ResultHandler(this, (byte) 1));
    public final LocaleCache intentLauncher = registerLauncher(new ResultContract((byte) 0), new ResultHandler(this, (byte) 2));
    /**
     * Both stay null until onCreate assigns them, which is why dispatchKeyEvent checks each for
     * null before reading it.
     */
    public StateViewModel stateViewModel;
    public CalibrationController viewModel;

    /**
     * Set by a MENU ACTION_DOWN that the controller takes, and cleared by the matching ACTION_UP
     * or by onPause.
     */
    public boolean menuKeyHeld;

    /**
     * Consumes MENU key events while the calibration controller can adjust and no active state is
     * showing. Other keys, and MENU before viewModel is set, go to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event)
    {
        // Dereferences event so that a null argument fails here with a NullPointerException rather
        // than further down.
        event.getClass();
        if ((event.getKeyCode()==KeyEvent.KEYCODE_MENU))
        {
            CalibrationController viewModel=this.viewModel;
            if (viewModel!=null)
            {
                boolean toController=viewModel.canAdjust();
                if (toController)
                {
                    StateViewModel stateViewModel=this.stateViewModel;
                    // An active state takes precedence over the controller, so the press is not
                    // given to it even when canAdjust is true.
                    if (stateViewModel!=null&&stateViewModel.store.state.getValue().active)
                        toController=false;
                }
                // Once a press has been taken over, menuKeyHeld keeps its later events consumed
                // even if the controller can no longer adjust, so no unmatched UP reaches the
                // default handler.
                if (!toController&&!menuKeyHeld)
                    return super.dispatchKeyEvent(event);
                // Only reached when the controller takes this press or an earlier press is still
                // held, so every branch below consumes the event.
                int action=event.getAction();
                if (action==KeyEvent.ACTION_DOWN)
                {
                    if (toController)
                    {
                        menuKeyHeld=true;
                        // Only the first ACTION_DOWN sends MenuKeyEvent. For example, holding MENU
                        // gives repeat counts 0, 1, 2 and so on: 0 dispatches once, later repeats
                        // are consumed at the return below, and ACTION_UP clears the flag.
                        if (event.getRepeatCount()==0)
                        {
                            CalibrationController vm=this.viewModel;
                            if (vm!=null)
                            {
                                vm.dispatch(MenuKeyEvent.INSTANCE);
                                return true;
                            }
                            else{
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                    }
                    // Also covers an ACTION_DOWN that arrives while menuKeyHeld is true but the
                    // controller no longer takes the key; it is swallowed rather than passed on.
                    return true;
                }
                else if (action==KeyEvent.ACTION_UP)
                {
                    menuKeyHeld=false;
                    return true;
                }
                // Actions other than DOWN and UP are consumed without changing menuKeyHeld.
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Lets the content lay out behind the system bars, which the controller below then hides.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(),false);
        final Window window = this.getWindow();
        final View decorView = this.getWindow().getDecorView();
        final ObjectWrapper decorWrapper = new ObjectWrapper(decorView,(byte)18);
        final int sdkInt = Build.VERSION.SDK_INT;
        final WindowInsetsControllerCompat insetsController;
        // Picks one of four controller setups by API level: 35 and up, 30 to 34, 26 to 29, and
        // older; the last byte argument differs between them.
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            insetsController = new InsetsControllerApi35(window, decorWrapper, (byte) 1);
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            insetsController = new InsetsControllerImpl(window, decorWrapper, (byte) 1);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            insetsController = new InsetsControllerApi26(window, decorWrapper, (byte) 0);
        } else {
            insetsController = new InsetsControllerImpl(window, decorWrapper, (byte) 0);
        }
        // Both calls run once, at creation.
        insetsController.hideBars();
        insetsController.applyBehavior();
        final StoreHolder factory = new StoreHolder(this,(byte)11);
        final StoreHolder store = this.getModelStore();
        final CreationExtras extras = ComposeHelpers.getExtrasFor(this);
        extras.getClass();
        ProjectorSessionController provider =new ProjectorSessionController(store, factory, extras);
        // qualifiedName is null for local or anonymous classes; in that case the else path throws
        // an IllegalStateException instead of creating a view model.
        KClass classRef=Reflection.getOrCreateKotlinClass(CalibrationController.class);
        String name;
        if ((name=classRef.getQualifiedName())!=null)
        {
            // Builds the key in the form ViewModelProvider uses for its default key, from the
            // class's qualified name.
            this.viewModel = (CalibrationController) provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);

            // A second provider with its own factory over the same model store supplies the
            // StateViewModel.
            final ObjectWrapper stateFactory = new ObjectWrapper(this,(byte)10);
            final StoreHolder stateStore = this.getModelStore();
            final CreationExtras stateExtras = ComposeHelpers.getExtrasFor(this);
            stateExtras.getClass();
            final ProjectorSessionController stateProvider =new ProjectorSessionController(stateStore, stateFactory, stateExtras);

            KClass stateClassRef = Reflection.getOrCreateKotlinClass(StateViewModel.class);
            String stateName = stateClassRef.getQualifiedName();

            if (stateName != null) {
                this.stateViewModel = (StateViewModel) stateProvider.get(stateClassRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + stateName);

                // Both coroutines start before any content is set, and both run in the activity's
                // lifecycle scope.
                BuildersKt.launch(this.getLifecycleScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainJob(this, null, (byte) 1));

                BuildersKt.launch(this.getLifecycleScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, null, (byte) 8));

                MainContent hostContent = new MainContent(this, (byte) 0);
                ComposableLambda content = new ComposableLambda(1313029289, true, hostContent);
                // When onCreate runs again with a compose host already in place, the first child
                // of the content frame is reused rather than stacking a second host.
                View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
                ViewGroup contentFrame = (ViewGroup)(contentView);
                View firstChild = contentFrame.getChildAt(0);
                ComposeHostView hostView;
                if (!(firstChild instanceof ComposeHostView))
                {
                    hostView = null;
                }
                else
                {
                    hostView = (ComposeHostView) (firstChild);
                }
                if (hostView != null) {
                    hostView.setParentCompositionContext(null);
                    hostView.setContent(content);
                } else {
                    // A new host must find lifecycle, ViewModel store and saved-state owners on
                    // the decor view once attached, so the tags below are set before
                    // setContentView attaches it.
                    ComposeHostView composeView = new ComposeHostView(this);
                    composeView.setParentCompositionContext(null);
                    composeView.setContent(content);
                    View decorView2 = this.getWindow().getDecorView();
                    // Register this activity as the view tree owners if none are set yet.
                    if (StoreOwners.findLifecycleOwner(decorView2) == null) {
                        decorView2.setTag(R.id.view_tree_lifecycle_owner, this);
                    }
                    if (StoreOwners.findStoreOwner(decorView2) == null) {
                        decorView2.setTag(R.id.view_tree_view_model_store_owner, this);
                    }
                    if (StoreOwners.findSavedStateOwner(decorView2) == null) {
                        decorView2.setTag(R.id.view_tree_saved_state_registry_owner, this);
                    }
                    this.setContentView(composeView, ComposeDefaults.defaultLayoutParams);
                }

                CalibrationController vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Dispatched last, after both view models exist and the UI is attached.
                vm.dispatch(StartEvent.INSTANCE);
                return;
            }
            // Reached when StateViewModel has no qualified name, after viewModel has already been
            // assigned.
            Intrinsics.throwIllegalState("Local and anonymous classes can not be ViewModels");
            return;
        }
        Intrinsics.throwIllegalState("Local and anonymous classes can not be ViewModels");

    }

    // Reset the menu-key state when the activity pauses.
    @Override
    public final void onPause() {
        // A pause can come between a MENU press and its release. Without this reset, the stuck
        // flag would keep consuming later MENU events even when the controller cannot adjust.
        this.menuKeyHeld = false;
        super.onPause();
    }
}
