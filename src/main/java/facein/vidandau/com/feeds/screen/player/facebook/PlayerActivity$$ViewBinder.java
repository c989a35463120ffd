/*
 * Connects a PlayerActivity to its video player view. bind finds the view with the video_player id
 * and casts it to the field's player type in playerStandard, and unbind sets that field back to
 * null.
 */
package facein.vidandau.com.feeds.screen.player.facebook;

import android.view.View;

import butterknife.ButterKnife;

import facein.vidandau.com.feeds.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'playerStandard'");
    target.playerStandard = finder.castView(view, R.id.video_player, "field 'playerStandard'");
  }

  @Override public void unbind(T target) {
    target.playerStandard = null;
  }
}
