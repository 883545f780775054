/*
 * Builds a game character sprite on a dynamic Box2D box body and moves it by setting that body's
 * velocity. The camera, world and type are stored before createPhysics runs, because the body's
 * tag and its physics connector depend on them.
 */
package it.fgs.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import it.fgs.internal.CustomBoundsCamera;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends Sprite {
	
	//----------------------------------------
	// VARIABLES
	//----------------------------------------

	private Body body;
	private CustomBoundsCamera camera;
	private FixedStepPhysicsWorld physicsWorld;
	private int type;
	
	//----------------------------------------
	// CONSTRUCTORS
	//----------------------------------------
	
	public Player(float pX, float pY,
						ITiledTextureRegion pTiledTextureRegion,
						VertexBufferObjectManager pVertexBufferObjectManager,
						CustomBoundsCamera camera,
						FixedStepPhysicsWorld pWorld, int type) {

		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		
		// type is assigned before createPhysics, which reads it to choose the body's tag.
		this.type = type;
		setCamera(camera);
		setPhysicsWorld(pWorld);
		createPhysics();
	}
	
	//----------------------------------------
	// CLASS LOGIC
	//----------------------------------------

	private void setCamera(CustomBoundsCamera camera)
	{
		this.camera = camera;
	}

	private void setPhysicsWorld(FixedStepPhysicsWorld pWorld) {
		this.physicsWorld = pWorld;
	}

	private void createPhysics() {

		// Density 0, elasticity 1 and friction 0, so contacts bounce the body back without slowing
		// it.
		body = PhysicsFactory.createBoxBody(physicsWorld, this,
				BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0f, 1f, 0f));
		
		// Type 0 tags the body "angel" and 1 tags it "devil"; any other type leaves the user data
		// null, and ContactsListener then ignores every contact of that body.
		if (type == 0)
			body.setUserData("angel");
		else if (type == 1)
			body.setUserData("devil");

		body.setFixedRotation(true);

		// Copies the body's position onto the sprite but not its rotation, which is fixed above.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body,
				true, false) {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				// The camera is updated with a fixed 0.01 s step, whatever time really passed.
				camera.onUpdate(0.01f);
			}

		});
	}

	public void run(int speed) {
		// The y component is always the magnitude of speed: run(-5) gives (-5, 5).
		body.setLinearVelocity(speed, Math.abs(speed));
	}

	public void stop() {
		body.setLinearVelocity(0f, 0f);
	}

	public String getSpeed() {
		return "x = " + body.getLinearVelocity().x + " y= "+ body.getLinearVelocity().y;
	}
	
	/**
	 * Keeps each component's sign but sets its size to speed, and a zero component stays zero:
	 * (-3.2, 4.1) with speed 5 becomes (-5, 5).
	 */
	public void resetSpeed(int speed) {
		if (body.getLinearVelocity().x < 0)
			body.setLinearVelocity(-speed, body.getLinearVelocity().y);
		else if (body.getLinearVelocity().x > 0)
			body.setLinearVelocity(speed, body.getLinearVelocity().y);

		if (body.getLinearVelocity().y < 0)
			body.setLinearVelocity(body.getLinearVelocity().x, -speed);
		else if (body.getLinearVelocity().y > 0)
			body.setLinearVelocity(body.getLinearVelocity().x, speed);
	}
	
	/**
	 * Changes only the field; the body keeps the tag chosen at construction.
	 */
	public void setType(int t) {
		type = t;
	}
	
	public int getType() {
		return type;
	}

	public Body getBody() {
		return body;
	}
}
