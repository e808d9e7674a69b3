package unnamed;

/** ProjectorGuideAxis.Companion (the Kotlin companion object); nothing is called on it. */
public final class GuideAxisCompanion {
}
