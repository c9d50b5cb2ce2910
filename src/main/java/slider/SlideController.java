/*
 * Holds an indicator slider's state: the given config, a PageAdapter built from it, and an
 * animation value and position listener that the constructor leaves null.
 */
package slider;

import animation.AnimationValue;
import pager.PageAdapter;
import view.state.IndicatorConfig;

public class SlideController {
    public PageAdapter pageAdapter;
    public IndicatorConfig delegate;
    public AnimationValue adapter;
    public PositionListener listener;

    public SlideController(IndicatorConfig delegate) {
        this.delegate = delegate;
        pageAdapter = new PageAdapter(delegate);
    }

    /**
     * Receives the new position as an int.
     */
    public interface PositionListener {
        void onChanged(int position);
    }

}
