// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the sources, largest first, into a
// tree of free rectangles, each split in two around the source placed in it. The border spacing is
// kept free along the atlas' edges, the source spacing between sources, and the padding around
// each source. Throws TextureAtlasBuilderException when a source does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException {
		List<S> sources = new ArrayList<S>(pSources);
		Collections.sort(sources, new Comparator<S>() {
			@Override
			public int compare(S pA, S pB) {
				return Integer.compare(pB.getTextureWidth() * pB.getTextureHeight(), pA.getTextureWidth() * pA.getTextureHeight());
			}
		});
		// The spacing after the last source along each edge falls outside the atlas.
		Node root = new Node(mBorderSpacing, mBorderSpacing, pTextureAtlas.getWidth() - 2 * mBorderSpacing + mSourceSpacing,
				pTextureAtlas.getHeight() - 2 * mBorderSpacing + mSourceSpacing);
		for (S source : sources) {
			Node node = root.insert(source.getTextureWidth() + 2 * mSourcePadding + mSourceSpacing,
					source.getTextureHeight() + 2 * mSourcePadding + mSourceSpacing);
			if (node == null)
				throw new TextureAtlasBuilderException("a " + source.getTextureWidth() + "x" + source.getTextureHeight()
						+ " source does not fit in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			source.setTexturePosition(node.mX + mSourcePadding, node.mY + mSourcePadding);
		}
	}

	private static class Node {
		private final int mX, mY, mWidth, mHeight;
		private Node mFirst, mSecond;
		private boolean mTaken;

		Node(int pX, int pY, int pWidth, int pHeight) {
			mX = pX;
			mY = pY;
			mWidth = pWidth;
			mHeight = pHeight;
		}

		/** The node the size is placed in, or null when it fits nowhere below this one. */
		Node insert(int pWidth, int pHeight) {
			if (mFirst != null) {
				Node node = mFirst.insert(pWidth, pHeight);
				return node != null ? node : mSecond.insert(pWidth, pHeight);
			}
			if (mTaken || pWidth > mWidth || pHeight > mHeight)
				return null;
			if (pWidth == mWidth && pHeight == mHeight) {
				mTaken = true;
				return this;
			}
			// Split off the side with more room left, then place the size in the first part.
			if (mWidth - pWidth > mHeight - pHeight) {
				mFirst = new Node(mX, mY, pWidth, mHeight);
				mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
			} else {
				mFirst = new Node(mX, mY, mWidth, pHeight);
				mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
			}
			return mFirst.insert(pWidth, pHeight);
		}
	}
}
