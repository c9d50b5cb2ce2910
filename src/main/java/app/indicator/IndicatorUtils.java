/*
 * Static helpers with no shared state, mostly for laying out and drawing a dot indicator.
 * getCoordinate picks the horizontal or vertical helper by orientation, and both use getItemOffset
 * for the main axis and the radius for the cross axis. Other helpers measure distances,
 * interpolate and round floats, and push scale and offset changes into a view's IndicatorDrawable.
 * A few unrelated utilities pair two LiveData sources, build a path string and name focus modes.
 */
package app.indicator;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

import anim.Animator;

import auth.AuthViewModel;

import camera.DialogHost;
import camera.Reducer;

import data.PoiCacheDao;

import drawing.ContactInfoDao;
import drawing.IndicatorDrawable;
import drawing.Preconditions;
import drawing.ScaleAnimation;

import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

import app.util.switchmap.SelectedMarker;

import model.IndicatorConfig;

import text.StringBuilders;

import v4.ViewTracker;

public class IndicatorUtils {
  public static void checkTrue(boolean argument) {
    if (!argument) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Starts from a pair of both sources' current values; each observer then builds a new pair from
   * its fresh value and the other half taken from the current pair, so an update on either source
   * keeps the other side unchanged.
   */
  public static final <T1, T2> LiveData<SelectedMarker<T1, T2>> combineLiveData(LiveData<T1> $receiver, LiveData<T2> other) {
    final MediatorLiveData<SelectedMarker<T1, T2>> result = new MediatorLiveData<>();
    result.m(new SelectedMarker<>($receiver.getValue(), other.getValue()));
    result.addSource((LiveData<T1>) $receiver, new Observer<T1>() {
            @Override
            public final void onChanged(T1 it) {
                final SelectedMarker<T1, T2> value = result.getValue();
                Preconditions.checkNotNull(value);
                final T2 second = value.second;
                result.m(new SelectedMarker<>(it, second));
            }
        });
    result.addSource((LiveData<T2>) other, new Observer<T2>() {
            @Override
            public final void onChanged(T2 it) {
                final SelectedMarker<T1, T2> value = result.getValue();
                Preconditions.checkNotNull(value);
                final T1 first = value.first;
                result.m(new SelectedMarker<>(first, it));
            }
        });
    return result;
  }

  /**
   * Model 1 yields a ScaleAnimation; 0 and every other value fall back to ContactInfoDao.
   */
  public static Animator createAnimator(int drawingModel) {
    Animator animator;
    switch (drawingModel) {
      case 0:
        animator = new ContactInfoDao();
        break;

      case 1:
        animator = new ScaleAnimation();
        break;

      default:
        animator = new ContactInfoDao();
    }
    return animator;
  }

  public static Preconditions createEmpty() {
    return new Preconditions(0);
  }

  public static float hypotDistance(float x1, float y1, float x2, float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }

  public static float euclideanDistance(float x1, float y1, float x2, float y2) {
    float dx = x1 - x2;
    float dy = y1 - y2;
    return (float) Math.sqrt(dy * dy + dx * dx);
  }

  /**
   * The squares are computed in int, so differences above 46340 overflow before the square root.
   */
  public static float intDistance(int x1, int y1, int x2, int y2) {
    int dx = x1 - x2;
    int dy = y1 - y2;
    return (float) Math.sqrt(dy * dy + dx * dx);
  }

  public static int getCoordinate(IndicatorConfig config, int position) {
    return config == null ? 0
        : config.getOrientation() == Orientation.HORIZONTAL ? getHorizontalCoordinate(config, position)
            : getVerticalCoordinate(config, position);
  }

  /**
   * Each item's centre lies 2*radius + spacing + diameter past the previous one; with radius 5,
   * diameter 10 and spacing 4, position 0 gives 10 and position 1 gives 34. A position outside
   * 0..count-1 returns the total after the last item, plus 2*radius for DROP; count 0 gives 0.
   */
  public static int getItemOffset(IndicatorConfig config, int position) {
    int count = config.count;
    int radius = config.radius;
    int diameter = config.diameter;
    int spacing = config.spacing;
    int x = 0;
    // Accumulate the extent of each item until the requested position is reached.
    for (int i = 0; i < count; i++) {
      int itemSize = (radius + diameter / 2 + x);
      if (position == i) {
        return itemSize;
      }
      x = radius + spacing + diameter / 2 + itemSize;
    }
    if (config.getAnimationType() == AnimationType.DROP) {
      x += 2 * radius;
    }
    return x;
  }

  /**
   * Walks the first size entries of the parallel arrays: types 1 and 2 append the index in
   * brackets, types 3 to 5 append a dot and the name unless it is null, other types add nothing.
   * For example t={1,3}, i={2,0}, f={null,"x"} appends "[2].x".
   */
  public static String buildPath(int size, int[] t, String[] f, int[] i) {
    StringBuilder builder = StringBuilders.startWith('$');
    for (int j = 0; j < size; j++) {
      switch (t[j]) {
        case 1:
        case 2:
        builder.append('[');
        builder.append(i[j]);
        builder.append(']');
        break;

        case 3:
        case 4:
        case 5:
        builder.append('.');
        if (f[j] != null) {
          builder.append(f[j]);
        }
        break;
      }
    }
    return builder.toString();
  }

  /**
   * On the main axis this is the item offset; across it, the radius, tripled for DROP; paddingX is
   * then added. A null config gives 0.
   */
  public static int getHorizontalCoordinate(IndicatorConfig config, int position) {
    if (config == null) {
      return 0;
    }
    int x;
    if (config.getOrientation() == Orientation.HORIZONTAL) {
      x = getItemOffset(config, position);
    } else {
      x = config.radius;
      if (config.getAnimationType() == AnimationType.DROP) {
        x *= 3;
      }
    }
    return x + config.paddingX;
  }

  /**
   * Mirrors getHorizontalCoordinate with the axes swapped and paddingY added.
   */
  public static int getVerticalCoordinate(IndicatorConfig config, int position) {
    if (config == null) {
      return 0;
    }
    int y;
    if (config.getOrientation() == Orientation.HORIZONTAL) {
      y = config.radius;
      if (config.getAnimationType() == AnimationType.DROP) {
        y *= 3;
      }
    } else {
      y = getItemOffset(config, position);
    }
    return y + config.paddingY;
  }

  /**
   * Wraps Reducer.First.INSTANCE in an AuthViewModel and returns it through an unchecked cast as a
   * function from reducers to one reducer.
   */
  public static final Function1<Iterable<? extends Reducer>, Reducer> createFirstReducer() {
    return (Function1<Iterable<? extends Reducer>, Reducer>) (Function1) new AuthViewModel(Reducer.First.INSTANCE);
  }

  /**
   * Backgrounds that are not an IndicatorDrawable are ignored; the drawable is refreshed only when
   * the scale actually changes.
   */
  public static void setScaleFactor(View $receiver, float value) {
    Drawable background = $receiver.getBackground();
    if (!(background instanceof IndicatorDrawable)) {
      background = null;
    }
    IndicatorDrawable drawingModel = (IndicatorDrawable) background;
    if (drawingModel != null) {
      IndicatorDrawable.State state = drawingModel.state;
      if (state.scaleFactor != value) {
        state.scaleFactor = value;
        drawingModel.refresh();
      }
    }
  }

  /**
   * Does nothing unless the drawable's tracker exists and is attached, and refreshes only when the
   * view's offset differs from the stored one.
   */
  public static void updateOffset(View $receiver, IndicatorDrawable $this$apply) {
    boolean condition;
    ViewTracker tracker = $this$apply.state.tracker;
    if (tracker != null) {
      condition = tracker.attached;
    } else {
      condition = false;
    }
    if (condition) {
      float offset = PoiCacheDao.getOffset($receiver);
      IndicatorDrawable.State state = $this$apply.state;
      if (state.offset != offset) {
        state.offset = offset;
        $this$apply.refresh();
      }
    }
  }

  public static int sum(int[] $receiver) {
    int sum = 0;
    for (int i : $receiver) {
      sum += i;
    }
    return sum;
  }

  /**
   * Each focus-mode singleton maps to its name, DialogListener mapping to continuous-picture; any
   * other instance throws NoWhenBranchMatchedException.
   */
  public static final String toFocusModeName(DialogHost $receiver) {
    Preconditions.checkNotNullParameter($receiver, "receiver$0");
    if (Preconditions.isEqual($receiver, DialogHost.Edof.INSTANCE)) {
      return "edof";
    }
    if (Preconditions.isEqual($receiver, DialogHost.Auto.INSTANCE)) {
      return "auto";
    }
    if (Preconditions.isEqual($receiver, DialogHost.Macro.INSTANCE)) {
      return "macro";
    }
    if (Preconditions.isEqual($receiver, DialogHost.Fixed.INSTANCE)) {
      return "fixed";
    }
    if (Preconditions.isEqual($receiver, DialogHost.Infinity.INSTANCE)) {
      return "infinity";
    }
    if (Preconditions.isEqual($receiver, DialogHost.ContinuousVideo.INSTANCE)) {
      return "continuous-video";
    }
    if (Preconditions.isEqual($receiver, DialogHost.DialogListener.INSTANCE)) {
      return "continuous-picture";
    }
    throw new NoWhenBranchMatchedException();
  }

  /**
   * amount is not clamped: 0 gives start, 1 gives stop, and lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
   */
  public static float lerp(float start, float stop, float amount) {
    return stop * amount + start * (1 - amount);
  }

  /**
   * Rounds halves away from zero, since the cast truncates toward zero: 2.5 gives 3, -2.5 gives
   * -3, -1.4 gives -1.
   */
  public static int roundToInt(float $receiver) {
    return (int) ($receiver + ($receiver < 0 ? -0.5f : 0.5f));
  }
}
