/*
 * Forwards a click to a ClickHandler along with the fixed index given at construction, so one
 * handler can tell many views apart.
 */
package click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

  public final ClickHandler listener;
  public final int index;

  public ClickListener(ClickHandler listener, int index) {
    this.listener = listener;
    this.index = index;
  }

  @Override public void onClick(View view) {
    listener.onIndexClick(index, view);
  }

  public interface ClickHandler {
    void onIndexClick(int index, View view);
  }

}
