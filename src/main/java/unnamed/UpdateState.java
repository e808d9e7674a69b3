/*
 * Six steps of the update flow. The dialog reads them by ordinal, so their order has to stay as
 * listed.
 */
package unnamed;

/**
 * Where the update flow stands. The update dialog picks its status line by ordinal: 0 latest (after a
 * check), 1 checking, 2 nothing, 3 downloading, 4 ready to install, 5 verifying.
 */
public enum UpdateState {
    Idle,
    Checking,
    Available,
    Downloading,
    Ready,
    Verifying
}
