/*
 * The option picks the starting message: 1, 2 and 3 map to the Conditional, Secondary and Tertiary
 * messages, and any other value, such as 0, to OnCameraMoveListener's default.
 */
package app.measurement;

public final class OptionsBuilder extends GeneratedBuilder<OnCameraMoveListener, OptionsBuilder> {
    public OptionsBuilder(int option) {
        super(option == 1 ? ConditionalPropertyMessage.getDefaultInstanceCopy() : option == 2 ? SecondaryOptionMessage.getDefaultInstance() : option == 3 ? TertiaryOptionMessage.getDefaultInstance() : OnCameraMoveListener.getDefaultInstanceForType());
    }
}
