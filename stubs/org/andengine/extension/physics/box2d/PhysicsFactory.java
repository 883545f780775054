// Stand-in for AndEngine's PhysicsFactory: fixture definitions, and box bodies that cover an
// entity's bounds, in metres of the physics world.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

import static org.andengine.extension.physics.box2d.FixedStepPhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(FixedStepPhysicsWorld pPhysicsWorld, IEntity pEntity, BodyDef.BodyType pBodyType,
			FixtureDef pFixtureDef) {
		float halfWidth = pEntity.getWidth() / 2, halfHeight = pEntity.getHeight() / 2;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		// Places the body by the entity's position relative to its parent, where AndEngine uses
		// its scene centre, and leaves the body unrotated, unlike AndEngine.
		bodyDef.position.set((pEntity.getX() + halfWidth) / PIXEL_TO_METER_RATIO_DEFAULT,
				(pEntity.getY() + halfHeight) / PIXEL_TO_METER_RATIO_DEFAULT);
		Body body = pPhysicsWorld.createBody(bodyDef);
		PolygonShape box = new PolygonShape();
		box.setAsBox(halfWidth / PIXEL_TO_METER_RATIO_DEFAULT, halfHeight / PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		box.dispose();
		return body;
	}
}
