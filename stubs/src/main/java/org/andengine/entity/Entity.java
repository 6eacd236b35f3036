// Stand-in for AndEngine's Entity (GLES2-AnchorCenter): y points up, the position is the anchor
// point (the centre unless moved), rotation (degrees, clockwise) and scale turn about the anchor,
// and a child's position is measured from its parent's lower-left corner. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float rotation;
	private float scaleX = 1;
	private float scaleY = 1;
	private float anchorCenterX = 0.5f;
	private float anchorCenterY = 0.5f;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private int tag;
	private final Color color = new Color(1, 1, 1);
	private IEntity parent;
	private final ArrayList<IEntity> children = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();
	private final UpdateHandlerList updateHandlers = new UpdateHandlerList();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getTag() {
		return tag;
	}

	@Override
	public void setTag(final int pTag) {
		tag = pTag;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setX(final float pX) {
		mX = pX;
	}

	@Override
	public void setY(final float pY) {
		mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public float getWidthScaled() {
		return mWidth * scaleX;
	}

	public float getHeightScaled() {
		return mHeight * scaleY;
	}

	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		rotation = pRotation;
	}

	@Override
	public void setScale(final float pScale) {
		scaleX = pScale;
		scaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		scaleX = pScaleX;
		scaleY = pScaleY;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		anchorCenterX = pAnchorCenterX;
		anchorCenterY = pAnchorCenterY;
	}

	public void setAnchorCenterY(final float pAnchorCenterY) {
		anchorCenterY = pAnchorCenterY;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		visible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	@Override
	public Color getColor() {
		return color;
	}

	/** The colour is copied, so a shared colour is never changed through an entity. */
	@Override
	public void setColor(final Color pColor) {
		color.set(pColor);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		setColor(new Color(pRed, pGreen, pBlue, color.getAlpha()));
	}

	@Override
	public float getAlpha() {
		return color.getAlpha();
	}

	@Override
	public void setAlpha(final float pAlpha) {
		color.setAlpha(pAlpha);
	}

	@Override
	public IEntity getParent() {
		return parent;
	}

	@Override
	public void setParent(final IEntity pParent) {
		parent = pParent;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		children.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		// Clears the parent even when pEntity is not a child, unlike AndEngine, which clears it
		// only when the child is actually removed.
		pEntity.setParent(null);
		return children.remove(pEntity);
	}

	public boolean detachSelf() {
		return parent != null && ((Entity) parent).detachChild(this);
	}

	public int getChildCount() {
		return children.size();
	}

	public IEntity getChildByIndex(final int pIndex) {
		return children.get(pIndex);
	}

	public IEntity getLastChild() {
		return children.isEmpty() ? null : children.get(children.size() - 1);
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		entityModifiers.add(pEntityModifier);
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	@Override
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!ignoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Update handlers, then entity modifiers (a finished one is dropped), then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		updateHandlers.onUpdate(pSecondsElapsed);
		for (final IEntityModifier modifier : entityModifiers.toArray(new IEntityModifier[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				entityModifiers.remove(modifier);
			}
		}
		for (final IEntity child : children.toArray(new IEntity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** A point of this entity (from its lower-left corner) in its parent's coordinates. */
	private float[] toParent(final float pX, final float pY) {
		final double angle = Math.toRadians(rotation);
		final double cos = Math.cos(angle);
		final double sin = Math.sin(angle);
		final float dx = (pX - anchorCenterX * mWidth) * scaleX;
		final float dy = (pY - anchorCenterY * mHeight) * scaleY;
		return new float[] { (float) (mX + dx * cos + dy * sin), (float) (mY - dx * sin + dy * cos) };
	}

	/** A point in the parent's coordinates in this entity's, or null where a scale of 0 leaves none. */
	private float[] fromParent(final float pX, final float pY) {
		if (scaleX == 0 || scaleY == 0) {
			return null;
		}
		final double angle = Math.toRadians(rotation);
		final double cos = Math.cos(angle);
		final double sin = Math.sin(angle);
		final float dx = pX - mX;
		final float dy = pY - mY;
		final float ux = (float) (dx * cos - dy * sin);
		final float uy = (float) (dx * sin + dy * cos);
		return new float[] { ux / scaleX + anchorCenterX * mWidth, uy / scaleY + anchorCenterY * mHeight };
	}

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		// Returns a new array on each call, unlike AndEngine, which fills and returns one shared
		// array.
		float[] point = toParent(pX, pY);
		IEntity ancestor = parent;
		while (ancestor != null) {
			point = ((Entity) ancestor).toParent(point[0], point[1]);
			ancestor = ancestor.getParent();
		}
		return point;
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		// Can give null where a scale of 0 leaves no point, unlike AndEngine, which returns its
		// shared array rather than null.
		final float[] point = parent == null ? new float[] { pX, pY } : parent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return point == null ? null : fromParent(point[0], point[1]);
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(mWidth / 2, mHeight / 2);
	}
}
