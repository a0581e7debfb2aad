/*
 * Vertical list of picture buttons: addItem appends a bitmap and re-lays out every item in a
 * column at x mx, centred vertically on the screen; render draws them, and checkColition maps a
 * touch point to an item index.
 */
package com.velranor.AirFighter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class Menu {
	
	Menu(float x,float y){
		mtxtpaint.setARGB(255, 255, 255, 255);
		mtxtpaint.setTextSize(14);
		mtxtpaint.setShadowLayer(2, 2, 2, Color.BLACK);
		mbgpaint = new Paint();
		mbgpaint.setARGB(255, 255,20,20);
		mx=x;
	}
	
	private ArrayList<Item> m_items;
	Paint mtxtpaint = new Paint();
	Paint mbgpaint ;
	
	private float mx;
	class Item{
		public Bitmap m_pic;
		Rect mbound;
		int my;

		public Item(Bitmap bmp){
			m_pic = bmp;
			mbound = new Rect();
		}

		public void set(Rect bound,int stx,int sty){
			mbound.left	= bound.left + stx;
			mbound.top	= bound.top + sty;
			mbound.right = bound.right + stx;
			mbound.bottom = bound.bottom + sty;
			// my keeps the unshifted top, while mbound holds the bound moved by stx, sty.
			my = bound.top;
		}

		public void render(Canvas canvas) {
			canvas.drawBitmap(m_pic, mbound.left, mbound.top, null);
		}
	}

	public void update(){
		
	}
	
	public void render(Canvas canvas) {
		for (int i = 0; i < m_items.size(); i++) {
			m_items.get(i).render(canvas);
		}		
	}

	public void addItem(Bitmap bmp){
		if (m_items==null)
			m_items = new ArrayList<Item>();

		Item item = new Item(bmp);
		m_items.add(item);
		
		//in a vertical layout
		float gap=20;
		float count = m_items.size();
		// The block height uses the newest item's height for all items; for example, a 480 px
		// screen with three 60 px items gives 3*80 = 240, starty 120, and tops 120, 200 and 280.
		float starty=(Main.screenHeight-count*(gap+item.m_pic.getHeight()))/2.0f;//center aligment
		
		for(int i=0;i<count;i++){
			item = m_items.get(i);
			item.mbound.left = (int) mx;
			item.mbound.top = (int) (i*(gap+item.m_pic.getHeight())+starty);
			item.mbound.right = item.mbound.left+ item.m_pic.getWidth();
			item.mbound.bottom = item.mbound.top+ item.m_pic.getHeight();
		}
	}

	public int checkColition(int x,int y){
		for (int i=0;i<m_items.size();i++){
			// The first hit wins; -1 means the point lies on no item.
			if (m_items.get(i).mbound.contains(x, y))
				return i;
		}
		return -1;
	}
}
