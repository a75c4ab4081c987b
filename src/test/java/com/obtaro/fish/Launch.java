/*
 * Finds the launcher class through the package manager's launch intent, builds it with that same
 * intent, gives it window focus and runs the looper for 25 s. It then walks the current scene
 * depth-first and prints one indented line per visible entity. An invisible entity hides its whole
 * subtree from the output.
 */
package com.obtaro.fish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start: `mvn -q test -Dtest=Launch` starts the launcher activity as Android does, plays about
 * 25 s and prints what the menu's main scene then shows. Not a test of anything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Launch {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Class.forName loads the launcher by the component name in the intent; the cast gives
		// buildActivity the type it needs.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
		// The cast assumes the launcher is an AndEngine game activity; whatever scene is current
		// after 25 s is the one printed.
		print(((BaseGameActivity) controller.get()).getEngine().getScene(), "");
	}

	private static void print(IEntity entity, String indent) {
		// Returning here also skips all children of an invisible entity.
		if (!entity.isVisible())
			return;
		Class<?> type = entity.getClass();
		// Anonymous subclasses have an empty simple name, so the walk climbs to the first named
		// superclass.
		while (type.isAnonymousClass())
			type = type.getSuperclass();
		// Position is rounded to whole units and alpha shown to two places, for example "Sprite at
		// (40, 30) alpha 1.00".
		System.out.printf("%s%s at (%.0f, %.0f) alpha %.2f%n", indent, type.getSimpleName(),
				entity.getX(), entity.getY(), entity.getAlpha());
		// Each level of depth adds two spaces of indent.
		for (int i = 0; i < entity.getChildCount(); i++)
			print(entity.getChild(i), indent + "  ");
	}
}
