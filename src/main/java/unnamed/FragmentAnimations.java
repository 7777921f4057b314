/*
 * Re-exports the fragment library's six animator resource ids, for open, fade and close
 * transitions, each with an enter and an exit animator.
 */
package unnamed;

import androidx.fragment.R;

/**
 * The fragment library's transition animators, as its R names them.
 */
public abstract class FragmentAnimations {
	public static final int fragment_open_enter	= R.animator.fragment_open_enter;
	public static final int fragment_open_exit	= R.animator.fragment_open_exit;
	
	public static final int fragment_fade_enter	= R.animator.fragment_fade_enter;
	public static final int fragment_fade_exit	= R.animator.fragment_fade_exit;
	
	public static final int fragment_close_enter= R.animator.fragment_close_enter;
	public static final int fragment_close_exit	= R.animator.fragment_close_exit;
}
