package unnamed;

public final class CoroutineStarter implements Handler {
    @Override
    public final Object handle(MutableState mutableState, Continuation continuation) {
        StartMode start = StartMode.START;
        Object result = mutableState.emit(start, continuation);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        return result == suspended ? result : Unit.INSTANCE;
    }
}
