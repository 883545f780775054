/*
 * Listens to Box2D contacts as one shared instance and stops a body tagged "line" when it starts
 * touching one tagged "upperLimit" or "lowerLimit". Contacts where either body has no user data
 * are ignored. It also keeps a gameOver flag that reset and start clear and that isGameOver
 * reports.
 */
package it.fgs.galaxydoor;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

public class ContactsListener implements ContactListener {

	/**
	 * Created on the first getInstance call and reused on every later call.
	 */
	private static ContactsListener instance;
	
	private boolean gameOver = false;

	//----------------------------------------
	// CONSTRUCTORS
	//----------------------------------------

	private ContactsListener() {
	}

	//----------------------------------------
	// INSTANCE
	//----------------------------------------

	public static ContactsListener getInstance() {
		if (instance == null) {
			instance = new ContactsListener();
		}
		return instance;
	}

	//----------------------------------------
	// CLASS LOGIC
	//----------------------------------------

	public void reset() {
		
		gameOver = false;
	}
	
	public void start() {

		gameOver = false;
	}

	public boolean isGameOver() {
		return gameOver;
	}


	//----------------------------------------
	// CONTACT LISTENER METHODS
	//----------------------------------------

	@Override
	public void beginContact(Contact contact) {
		final Fixture fixtureA = contact.getFixtureA();
		final Fixture fixtureB = contact.getFixtureB();

		// Both bodies must carry user data before equals is called on it, or the comparisons below
		// would throw NullPointerException.
		if (!areValidFixtures(fixtureA, fixtureB))
			return;
		
	    // The line may be either fixture: both orders are matched.
	    if ((fixtureA.getBody().getUserData().equals("line") &&
	    		fixtureB.getBody().getUserData().equals("upperLimit")) || (fixtureA.getBody().getUserData().equals("line") &&
			    		fixtureB.getBody().getUserData().equals("lowerLimit")))
		{
			
			// Only the line's body is stopped; the limit's body keeps its velocity, and the return
			// skips the mirrored check.
			fixtureA.getBody().setLinearVelocity(0f, 0f);
			return;
		}
	    if ((fixtureB.getBody().getUserData().equals("line") &&
	    		fixtureA.getBody().getUserData().equals("upperLimit")) || (fixtureB.getBody().getUserData().equals("line") &&
			    		fixtureA.getBody().getUserData().equals("lowerLimit")))
		{
			fixtureB.getBody().setLinearVelocity(0f, 0f);
			return;
		}
		
	}

	@Override
	public void endContact(Contact contact) {
		final Fixture fixtureA = contact.getFixtureA();
		final Fixture fixtureB = contact.getFixtureB();

		if (!areValidFixtures(fixtureA, fixtureB))
			return;
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	//----------------------------------------
	// PRIVATE METHODS
	//----------------------------------------

	private boolean areValidFixtures(Fixture fixtureA, Fixture fixtureB) {

		// True only when both bodies have non-null user data; beginContact then compares those
		// tags as strings.
		return (fixtureA.getBody().getUserData() != null && fixtureB.getBody().getUserData() != null);
	}

}
