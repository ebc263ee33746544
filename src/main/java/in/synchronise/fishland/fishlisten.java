/*
 * Scene2d listener that lifts the fish's touch actor when a press begins and resets the drag
 * fields in drawNupdate and Home, then clears its own press flags on release.
 */
package in.synchronise.fishland;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Touch handling for the fish. It reacts only while camcontroller.fishMovable is set and anims.animstart is
 * false.
 */
public class fishlisten extends InputListener {
					Boolean emit = false;
					Boolean down = false;
					final Vector3 last = new Vector3(-1, -1, -1);

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						if (camcontroller.fishMovable && !anims.animstart) {
							Home.movecam = false;
							down = true;
							drawNupdate.fishdrag = false;
							drawNupdate.dragtimer = 0;
							Home.idledt = 0;
							emit = true;
							// Moves the touch actor up by half its own height over 0.2 seconds,
							// easing in and out.
							inits.fishtouch.addAction(Actions.parallel(
								Actions.moveBy(0, inits.fishtouch.getHeight()/2f, 0.2f, Interpolation.pow2)));
							// Returning true makes scene2d send this pointer's later touchUp to
							// this listener; returning false lets the press go on to other
							// listeners.
							return true;
							}
						else return false;
						}

					@Override
					public void touchDragged(InputEvent event, float x, float y, int pointer) {

						}


					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if (camcontroller.fishMovable && !anims.animstart) {
						down = false;
							last.set(-1,-1,-1);
							}
						}
					}
