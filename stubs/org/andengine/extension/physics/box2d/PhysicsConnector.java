// Stand-in for AndEngine's PhysicsConnector: puts its entity where its body is (its centre on the
// body's), and turns it with the body when asked.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

import static org.andengine.extension.physics.box2d.FixedStepPhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

public class PhysicsConnector implements IUpdateHandler {
	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(IEntity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mEntity.getWidth() / 2,
					position.y * PIXEL_TO_METER_RATIO_DEFAULT - mEntity.getHeight() / 2);
		}
		if (mUpdateRotation)
			mEntity.setRotation((float) Math.toDegrees(mBody.getAngle()));
	}
}
