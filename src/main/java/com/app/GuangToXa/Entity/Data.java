/*
 * Holds one list entry for the adapters: a display name, an image, an optional link or title
 * fields, a grid width code in type and a view-kind code in itemType.
 */
package com.app.GuangToXa.Entity;

import com.app.GuangToXa.adapter.IMultiType;

public class Data  implements IMultiType {
    public String name;
    public String url;
    public String img;
    public String titletype;
    public String titleinfo;
    public int type;
    public int itemType;

    public Data(String name,String url,String img,int type,int itemType){
        this.name = name;
        this.type = type;
        this.url = url;
        this.img = img;
        this.itemType = itemType;
    }

    /**
     * Leaves url, titletype and titleinfo null.
     */
    public Data(String name,String img,int type,int itemType){
        this.name = name;
        this.img = img;
        this.type = type;
        this.itemType = itemType;
    }

    public Data(String name,String titletype,String titleinfo,String img,int type,int itemType){
        this.name = name;
        this.type = type;
        this.titletype = titletype;
        this.titleinfo = titleinfo;
        this.img = img;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Maps itemType 1 to 4 onto view types 0 to 3. A value of 5, or any other value including
        // 0 or a negative, becomes 4.
        if(itemType == 1){
            return 0;
        }else if(itemType == 2){
            return 1;
        }else if(itemType == 3){
            return 2;
        }else if(itemType == 4){
            return 3;
        }else{//5 rv_item
            return 4;
        }
    }
}
