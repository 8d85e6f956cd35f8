/*
 * Shows or hides the child with id view_circular_progress_bar inside the given view, using the
 * platform's stock fade-in or fade-out animation; both methods do nothing if that child isn't
 * found.
 */
package com.jalneno.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.jalneno.R;

public class ViewUtils {

  public static void showCircularProgressbar(View v) {

    View viewProgressBar = v.findViewById(R.id.view_circular_progress_bar);

    if (viewProgressBar != null) {
      viewProgressBar.setAnimation(
              AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_in));
      viewProgressBar.setVisibility(View.VISIBLE);
    }
  }

  public static void hideCircularProgressbar(View v) {
    View viewProgressBar = v.findViewById(R.id.view_circular_progress_bar);

    if (viewProgressBar != null) {
      viewProgressBar.setAnimation(
              AnimationUtils.loadAnimation(v.getContext(), android.R.anim.fade_out));
      // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
      viewProgressBar.setVisibility(View.GONE);
    }
  }
}
