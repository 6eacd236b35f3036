package com.ixlario.linegame;

import android.view.MotionEvent;

import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.PathItem;
import com.ixlario.linegame.scene.GameScene;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Plays the game scene: presses the ball and keeps the finger on the path, as a player does. */
final class Drive {

	/** Launches the app and presses Play on the menu: the game scene shows. */
	static Player play() {
		Player p = new Player();
		p.run(0.3);
		p.tap(140, 410);
		p.run(0.4);
		return p;
	}

	/** The path's centre line: slot 0's start, then the joint that ends each slot up to last. */
	static List<float[]> line(Path path, int last) {
		PathItem[] items = path.getPathItems();
		List<float[]> line = new ArrayList<>();
		// Local (width / 2, 0) is where a segment starts, on the joint of the slot before.
		line.add(items[0].getForm().convertLocalCoordinatesToSceneCoordinates(items[0].getForm().getWidth() / 2, 0));
		for (int i = 0; i <= last; i++) {
			line.add(items[i].getJointSprite().getSceneCenterCoordinates());
		}
		return line;
	}

	/** The point at the given length along the line. */
	static float[] at(List<float[]> line, float length) {
		int k = 0;
		float left = length;
		// Stops on the last segment, so a length past the end runs on along it; with segments of
		// 100 and 50, length 120 gives t = 20 / 50 on the second.
		while (k < line.size() - 2 && left > dist(line.get(k), line.get(k + 1))) {
			left -= dist(line.get(k), line.get(k + 1));
			k++;
		}
		float[] a = line.get(k);
		float[] b = line.get(k + 1);
		float t = left / dist(a, b);
		return new float[] { a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t };
	}

	static float dist(float[] a, float[] b) {
		return (float) Math.hypot(a[0] - b[0], a[1] - b[1]);
	}

	/** Presses the ball where the game puts it, 40 px up slot 0. */
	static void press(Player p) {
		// 40 px up slot 0, which is why callers start following from length 40.
		p.touch(MotionEvent.ACTION_DOWN, 240, 940);
		p.run(1 / 60.0);
	}

	/** Moves the finger along the line from the given length, step px a frame; returns where it ends. */
	static float follow(Player p, List<float[]> line, float from, int frames, float step) {
		for (int f = 0; f < frames; f++) {
			from += step;
			float[] point = at(line, from);
			p.touch(MotionEvent.ACTION_MOVE, point[0], point[1]);
			p.run(1 / 60.0);
		}
		return from;
	}

	/** After a lost run, waits for the game-over scene and plays again: the new game scene shows. */
	static GameScene again(Player p) {
		// Time for the game-over scene to show.
		p.run(2);
		p.tap(140, 410);
		p.run(0.4);
		return (GameScene) p.scene();
	}

	/** Draws special items until slot 10 holds one of the given type, then lets the path place it. */
	static PathItem place(Path path, Class<?> type) throws Exception {
		do {
			path.randomizeSpecialItem();
		} while (path.getPathItems()[10].getClass() != type);
		buildAt(path, 10);
		return path.getPathItems()[10];
	}

	/** Builds slot k again from the joint before it, as the path does when the scroll reaches it. */
	static void buildAt(Path path, int k) throws Exception {
		// createRandomPath builds the slot at currentPosition, so it is pointed at k and then put
		// back, leaving the path's own next slot unchanged.
		Field position = Path.class.getDeclaredField("currentPosition");
		position.setAccessible(true);
		int next = position.getInt(path);
		position.setInt(path, k);
		path.createRandomPath(1);
		position.setInt(path, next);
	}

	/** Presses the ball and follows the line to slot 10's entry; returns the finger's route so far. */
	static List<float[]> toEntry(Player p, List<float[]> line) {
		float length = 0;
		for (int k = 0; k < 10; k++) {
			length += dist(line.get(k), line.get(k + 1));
		}
		press(p);
		List<float[]> route = new ArrayList<>();
		// From length 40, where press put the ball, in 5 px steps: a length of 540 gives 100
		// frames; the cast can leave up to 5 px short.
		route.add(at(line, follow(p, line, 40, (int) ((length - 40) / 5), 5)));
		return route;
	}

	/** Moves the finger straight on from the route's end to the point, 5 px a frame. */
	static void moveTo(Player p, List<float[]> route, float x, float y) {
		float[] from = route.get(route.size() - 1);
		// Rounded up so no frame moves more than 5 px; a zero distance moves nothing.
		int frames = (int) Math.ceil(dist(from, new float[] { x, y }) / 5);
		for (int f = 1; f <= frames; f++) {
			p.touch(MotionEvent.ACTION_MOVE, from[0] + (x - from[0]) * f / frames, from[1] + (y - from[1]) * f / frames);
			p.run(1 / 60.0);
		}
		route.add(new float[] { x, y });
	}

	/** Lifts the finger at the route's end: the ball stops where it is, and so does the scroll. */
	static void release(Player p, List<float[]> route) {
		float[] at = route.get(route.size() - 1);
		p.touch(MotionEvent.ACTION_UP, at[0], at[1]);
		p.run(1 / 60.0);
	}

	/** Waits up to the given frames for the run to be lost. */
	static boolean lostWithin(Player p, GameScene game, int frames) throws Exception {
		// Checked before each frame, so a run already lost returns without running one.
		for (int f = 0; f < frames && !Runs.<Boolean>field(game, "isGameOver"); f++) {
			p.run(1 / 60.0);
		}
		return Runs.<Boolean>field(game, "isGameOver");
	}
}
