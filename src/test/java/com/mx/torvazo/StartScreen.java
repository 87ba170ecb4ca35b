/*
 * Launches MainActivity and prints its title followed by a text dump of its visible view tree.
 */
package com.mx.torvazo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.torvazo.piccdj.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the launcher activity under Robolectric and prints what its
 * screen shows. Not a test: surefire runs it only when named with -Dtest=StartScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

	@Test
	public void start() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		System.out.println("== " + main.getTitle() + " ==");
		print(main.getWindow().getDecorView());
	}

	/**
	 * Depth-first walk that skips any view that is not VISIBLE together with its whole subtree. A
	 * text view prints its text, or its hint in parentheses when the text is empty; views that are
	 * neither text views nor groups print nothing.
	 */
	private void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println("[" + view.getClass().getSimpleName() + "] " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
