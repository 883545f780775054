// Stand-in for AndEngine's FixedStepPhysicsWorld, handing the physics on to gdx-box2d: an update
// handler that steps a Box2D World at its fixed rate, as many steps as the time elapsed holds,
// then runs its physics connectors. PIXEL_TO_METER_RATIO_DEFAULT pixels make a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;

public class FixedStepPhysicsWorld implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final World mWorld;
	private final float mStepSeconds;
	private float mSecondsLeft;
	private final UpdateHandlerList mPhysicsConnectors = new UpdateHandlerList();

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
		mStepSeconds = 1f / pStepsPerSecond;
	}

	public void setContactListener(ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public Body createBody(BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public Joint createJoint(JointDef pJointDef) {
		return mWorld.createJoint(pJointDef);
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsLeft += pSecondsElapsed;
		// AndEngine caps the steps per update; this stub runs every step the elapsed time holds,
		// e.g. 0.1 s at 60 steps a second gives 6 steps.
		while (mSecondsLeft >= mStepSeconds) {
			mWorld.step(mStepSeconds, 8, 8);
			mSecondsLeft -= mStepSeconds;
		}
		mPhysicsConnectors.onUpdate(pSecondsElapsed);
	}
}
