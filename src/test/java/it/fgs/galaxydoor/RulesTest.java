/*
 * Checks two game rules outside the game. The first is ContactsListener stopping a body tagged
 * "line" when it meets one tagged "upperLimit" or "lowerLimit", in either fixture order. The
 * second is Player's resetSpeed and run. Each contact case builds its own zero-gravity Box2D world
 * and reads the line's velocity after half a second.
 */
package it.fgs.galaxydoor;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import it.fgs.entities.Player;
import it.fgs.internal.CustomBoundsCamera;

import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules that the jobs rest on: the door's stop at its limits and the players' speeds. Box2D
 * runs in Robolectric's sandbox, as in the game, so that its native library is loaded once.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void aLineThatMeetsALimitStopsAndOtherContactsAreLeftAlone() {
		// A line moving up at 10 m/s onto a static body 1 m above it, as the door meets its limit.
		assertEquals(0f, lineVelocityAfterContact(true, "upperLimit"), 0f);
		assertEquals(0f, lineVelocityAfterContact(true, "lowerLimit"), 0f);
		// The limit as the contact's first fixture: the line stops all the same.
		assertEquals(0f, lineVelocityAfterContact(false, "upperLimit"), 0f);
		// A body with no user data, or another one: no stop, and no failure.
		assertEquals(10f, lineVelocityAfterContact(true, null), 0.5f);
		// 10, not -10: with restitution 1 the line bounces straight back at its own speed, so it
		// was left alone. "upper" shows that the user data must match the whole name.
		assertEquals(10f, lineVelocityAfterContact(true, "upper"), 0.5f);
	}

	@Test
	public void resetSpeedKeepsEachSignAndRunNeverGoesUp() {
		// A one-tile 64 by 64 region with no texture is enough to build a Player.
		Player player = new Player(0, 0, new TiledTextureRegion(null, 0, 0, 64, 64, 1, 1), new VertexBufferObjectManager(),
				new CustomBoundsCamera(0, 0, 1920, 1080), new FixedStepPhysicsWorld(60, new Vector2(0, 0), false), 0);
		Body body = player.getBody();
		body.setLinearVelocity(-3.2f, 4.1f);
		player.resetSpeed(6);
		// Each component becomes 6 with its own sign: -3.2 to -6, 4.1 to 6.
		assertEquals(new Vector2(-6, 6), body.getLinearVelocity());
		body.setLinearVelocity(2f, -0.5f);
		player.resetSpeed(7);
		assertEquals(new Vector2(7, -7), body.getLinearVelocity());
		body.setLinearVelocity(0, -1f);
		player.resetSpeed(8);
		// A zero component stays zero, so -1 becomes -8 and 0 stays 0.
		assertEquals(new Vector2(0, -8), body.getLinearVelocity());
		player.run(-5);
		// run(-5) sets x to -5 and y to +5, here from (0, -8).
		assertEquals(new Vector2(-5, 5), body.getLinearVelocity());
	}

	/** The line's vertical velocity once it has met the other body; the first made is fixture A. */
	private static float lineVelocityAfterContact(boolean lineFirst, String otherUserData) {
		World world = new World(new Vector2(0, 0), false);
		world.setContactListener(ContactsListener.getInstance());
		Body line = null, other;
		if (lineFirst)
			line = box(world, BodyDef.BodyType.DynamicBody, 0, 1, 1);
		// Its top at -0.25 is 1 m below the line's bottom at 0.75, and at 10 m/s the gap closes in
		// 6 of the 30 steps.
		other = box(world, BodyDef.BodyType.StaticBody, 0, -0.5f, 0);
		if (!lineFirst)
			line = box(world, BodyDef.BodyType.DynamicBody, 0, 1, 1);
		line.setUserData("line");
		other.setUserData(otherUserData);
		line.setLinearVelocity(0, -10);
		for (int i = 0; i < 30; i++)
			world.step(1 / 60f, 8, 8);
		float velocity = line.getLinearVelocity().y;
		world.dispose();
		return velocity;
	}

	private static Body box(World world, BodyDef.BodyType type, float x, float y, float restitution) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(x, y);
		Body body = world.createBody(def);
		PolygonShape shape = new PolygonShape();
		// Half-extents, so each box is 1 m wide and 0.5 m high.
		shape.setAsBox(0.5f, 0.25f);
		FixtureDef fixture = new FixtureDef();
		fixture.shape = shape;
		fixture.restitution = restitution;
		body.createFixture(fixture);
		shape.dispose();
		return body;
	}
}
