/*
 * Provides the base class for every game scene. Its constructor copies the engine, activity,
 * vertex buffer manager and camera out of the ResourcesManager singleton, so
 * ResourcesManager.prepareManager must have run before any scene is constructed. The constructor
 * then calls createScene, and subclasses supply back-key handling, a scene type, disposal and
 * appearance.
 */
package com.ixlario.linegame.base;

import android.app.Activity;

import com.ixlario.linegame.manager.ResourcesManager;
import com.ixlario.linegame.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    protected Engine engine;
    protected Activity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected SmoothCamera camera;

    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------

    public BaseScene()
    {
        // The shared objects are copied before createScene so that subclass code can use them
        // during construction.
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // Runs during the superclass constructor, before any subclass field initializers, so
        // createScene must not depend on values those initializers set.
        createScene();
    }

    //---------------------------------------------
    // ABSTRACTION
    //---------------------------------------------

    public abstract void createScene();

    /**
     * GameActivity.onKeyDown calls this on the current scene whenever the back key is pressed.
     */
    public abstract void onBackKeyPressed();

    public abstract SceneManager.SceneType getSceneType();

    public abstract void disposeScene();

	public abstract void appear();
}
