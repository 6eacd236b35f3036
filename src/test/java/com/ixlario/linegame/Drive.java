package com.ixlario.linegame;

import android.view.MotionEvent;

import com.ixlario.linegame.path.Path;
import com.ixlario.linegame.path.PathItem;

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
}
