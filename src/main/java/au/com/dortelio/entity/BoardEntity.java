package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A board of cards, one of its lists (listname) or one of its cards (title). */
public final class BoardEntity extends BaseEntity {
    public String title;
    @SerializedName("listname")
    public String listName;
    public ArrayList<BoardEntity> cards;
}
