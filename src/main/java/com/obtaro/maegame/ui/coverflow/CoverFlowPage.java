/*
 * A single grid of thumbnail sprites is refilled for each page instead of building one grid per
 * page. The constructor creates one 512×512 texture atlas and one sprite per slot. loadPage
 * reloads the images in the slots the page needs and freezes the rest, and setLayout centres each
 * sprite in a cell of a row-by-column grid. selectItem turns a touch point into an item index
 * across all pages. The thumbnails are children of this rectangle, so moving it moves every
 * thumbnail.
 */
package com.obtaro.maegame.ui.coverflow;

import android.opengl.GLES20;

import com.obtaro.common.MenuActivity;
import com.obtaro.common.util.MUtil;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CoverFlowPage extends Rectangle {
	private MenuActivity game;

	private int numOfItemsEachPage;
	private int totalItemsThisPage;

	private BitmapTextureAtlas[] textures;
	private TextureRegion[] regions;
	public Sprite[] thumbnails;

	private int selectedItem;

	public CoverFlowPage(MenuActivity game, Scene scene, int numOfItems, String sample) {
		// The tiny rectangle acts only as a container for the thumbnails.
		super(0, 0, 0.1f, 0.1f);

		this.game = game;
		this.numOfItemsEachPage = numOfItems;

		// load textures
		textures = new BitmapTextureAtlas[numOfItems];
		for (int i = 0; i < textures.length; i++) {
			textures[i] = new BitmapTextureAtlas(512, 512,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			game.loadTexture(textures[i]);
		}

		this.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		regions = new TextureRegion[textures.length];
		thumbnails = new Sprite[regions.length];
		for (int i = 0; i < textures.length; i++) {
			// Each sprite keeps the region created here from the sample path, because loadPage
			// discards the regions it creates and only refills the atlases.
			regions[i] = game.createTextureRegion(sample, textures[i]);
			thumbnails[i] = new Sprite(10, 10, regions[i]);
			thumbnails[i].setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			attachChild(thumbnails[i]);
		}

		scene.attachChild(this);
	}

	public void selectItem(float pX, float pY, int page) {
		// -1 is left when no visible slot contains the point; only the first totalItemsThisPage
		// slots are tested, so frozen slots cannot be picked.
		selectedItem = -1;
		for (int i = 0; i < totalItemsThisPage; i++) {
			if (thumbnails[i].contains(pX, pY)) {
				selectedItem = i;
				break;
			}
		}
		if (selectedItem >= 0) {
			// The slot becomes a global index; for example, 6 items per page, page 2 and slot 1
			// give 13.
			selectedItem += numOfItemsEachPage * page;
		}
	}

	public int getSeletedItem() {
		return selectedItem;
	}

	public void loadPage(int page, int totalItems, String[] paths) {
		// The last page may be partly filled; for example, 14 items with 6 per page give min(2, 6)
		// = 2 slots on page 2.
		totalItemsThisPage = Math.min(totalItems - numOfItemsEachPage * page, numOfItemsEachPage);
		for (int i = 0; i < totalItemsThisPage; i++) {
			// The atlas is cleared first so that only the new page's image is loaded into it.
			textures[i].clearTextureAtlasSources();
			game.createTextureRegion(paths[numOfItemsEachPage * page + i], textures[i]);
		}

		for (int j = 0; j < thumbnails.length; j++) {
			if (j < totalItemsThisPage)
				MUtil.unfreezeEntity(thumbnails[j]);
			else
				MUtil.freezeEntity(thumbnails[j]);
		}
	}

	public void setLayout(int row, int col, float topPadding,
			float bottomPadding, float leftPadding, float rigthPadding) {
		float validW = game.CAMERA_WIDTH - leftPadding - rigthPadding;
		float validH = game.CAMERA_HEIGHT - topPadding - bottomPadding;
		float areaW = validW / col;
		float areaH = validH / row;

		// The first thumbnail's size is used to centre every thumbnail in its cell.
		float dx = (areaW - thumbnails[0].getWidth()) * 0.5f;
		float dy = (areaH - thumbnails[0].getHeight()) * 0.5f;

		for (int i = 0; i < thumbnails.length; i++) {
			// Slot i goes to column i % col and row i / col; for example, with col 3, slot 4 is at
			// column 1, row 1.
			thumbnails[i].setPosition(
					i % col * areaW + leftPadding + dx,
					i / col * areaH + topPadding + dy);
		}
	}

	@Override
	public void setAlpha(float pAlpha) {
		// Alpha is pushed to each thumbnail so that fading the page fades its images too.
		super.setAlpha(pAlpha);
		for (int i = 0; i < thumbnails.length; i++)
			thumbnails[i].setAlpha(pAlpha);
	}
}
