/*
 * Plain holder for one lesson row. EnglishDirections.getListOfLessons fills it by writing the
 * fields directly, and its list adapter reads it through the getters.
 */
package com.dravilor.englishdirections;

public class LessonsBO {
	
	/**
	 * Both tags name raw audio resources. englishTag also keys the highlight color and marks the
	 * e38 row that carries the extra button.
	 */
	String englishTag;
	String thaiTag;
	/**
	 * The three pieces split one sentence into the text before the highlight, the highlight itself
	 * and the text after. getView joins them back together, coloring only the middle piece.
	 */
	String engData1;
	String engData2;
	String engData3;
	String thaiData1;
	String thaiData2;
	String thaiData3;
	/**
	 * engWord and thaiWord hold string resource ids, not the text itself; getString turns them
	 * into the sentences.
	 */
	int engWord;       // Holds value of English Word
	int thaiWord;      // Holds value of Thai Word
	int image_val;          // Holds the Image Id
	int colorAlpha;
	
	public void setEnglishTag(String englishTag) {
		this.englishTag = englishTag;
	}
	
	public String getEnglishTag() {
		return englishTag;
	}
	
	public void setThaiTag(String thaiTag) {
		this.thaiTag = thaiTag;
	}

	public String getThaiTag() {
		return thaiTag;
	}
	
	public void setEngData1(String engData1) {
		this.engData1 = engData1;
	}
	
	public String getEngData1() {
		return engData1;
	}
	
	public void setEngData2(String engData2) {
		this.engData2 = engData2;
	}
	
	public String getEngData2() {
		return engData2;
	}
	
	public void setEngData3(String engData3) {
		this.engData3 = engData3;
	}
	
	public String getEngData3() {
		return engData3;
	}
	
	public void setThaiData1(String thaiData1) {
		this.thaiData1 = thaiData1;
	}
	
	public String getThaiData1() {
		return thaiData1;
	}
	
	public void setThaiData2(String thaiData2) {
		this.thaiData2 = thaiData2;
	}
	
	public String getThaiData2() {
		return thaiData2;
	}
	
	public void setThaiData3(String thaiData3) {
		this.thaiData3 = thaiData3;
	}

	public String getThaiData3() {
		return thaiData3;
	}

	public void setEngWord(int engWord) {
		this.engWord = engWord;
	}
	
	public int getEngWord() {
		return engWord;
	}
	
	public void setThaiWord(int thaiWord) {
		this.thaiWord = thaiWord;
	}
	
	public int getThaiWord() {
		return thaiWord;
	}

	public void setImageVal(int image_val) {
		this.image_val = image_val;
	}
	
	public int getImageVal() {
		return image_val;
	}	
	
	public void setColor(int color_id) {
		this.colorAlpha = color_id;
	}
	
	public int getColor() {
		return colorAlpha;
	}
}
