package com.ixlario.linegame;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.robolectric.RuntimeEnvironment;

/** Plays runs of a chosen length to the game-over scene and reads what that scene shows. */
final class Runs {

	static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
	}

	/** From the menu (Play) or the game-over scene (again), both at 140,410: a run of the given metres, lost. */
	static void playAndLose(Player p, float metres) throws Exception {
		p.tap(140, 410);
		p.run(0.4);
		p.touch(MotionEvent.ACTION_DOWN, 240, 940);
		p.run(0.1);
		p.touch(MotionEvent.ACTION_MOVE, 60, 940);
		p.run(0.3);
		// The distance is set after the swipe, while the game scene is current.
		setField(p.scene(), "distance", metres);
		p.run(2.4);
	}

	static void setField(Object o, String name, Object value) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones; any other name throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}

	/** Taps an entity at its centre and waits for dialogs to scale. */
	static void tap(Player p, IEntity e) {
		float[] c = e.getSceneCenterCoordinates();
		p.tap(c[0], c[1]);
		p.run(0.6);
	}

	/**
	 * Depth first, with the root before its children; every node must be an Entity.
	 */
	static List<IEntity> all(IEntity e) {
		List<IEntity> l = new ArrayList<>();
		l.add(e);
		for (int i = 0; i < ((Entity) e).getChildCount(); i++) {
			l.addAll(all(((Entity) e).getChildByIndex(i)));
		}
		return l;
	}

	static boolean shows(IEntity root, String text) {
		for (IEntity e : all(root)) {
			if (e instanceof Text && text.equals(((Text) e).getText().toString())) {
				return true;
			}
		}
		return false;
	}
}
