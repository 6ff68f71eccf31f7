/*
 * Holds one process-wide set of promo data: a title plus up to three link and image-path pairs.
 * Callers store values through the setters and read them back anywhere via getInstance, which
 * creates the single object on first use. Every field starts as null until some caller sets it.
 */
package com.BraroTia.Urdu_English_Dictionary;

public class MySingleTon {

    private String title;
    private String link;
    private String imagespath;
    private String link2;
    private String imagespath2;
    private String link3;
    private String imagespath3;


    private static MySingleTon myObj;
    private MySingleTon(){

    }

    /**
     * Static method
     * static keyword makes the method available on the class level in general terms ,
     * it means that you can call it without creating an instance of the class
     */

    public static MySingleTon getInstance(){
        // The first call creates the object, and each later call returns that same instance, so
        // values set through it are visible to every caller.
        if(myObj == null){
            myObj = new MySingleTon();
        }
        return myObj;
    }

    /**
     * Writes a fixed marker line to standard output.
     */
    public void getSomeThing(){
        System.out.println("I am here....");
    }

    public String getTitle()
    {
        return title;
    }
    public void setTitle(String title){
        this.title=title;
    }
    public String getImagespath(){return  imagespath;}
    public void setImagespath(String imagespath){this.imagespath=imagespath;}
    public String getImagespath2(){return  imagespath2;}
    /**
     * The parameter is named imagespath, but it fills imagespath2.
     */
    public void setImagespath2(String imagespath){this.imagespath2=imagespath;}
    public String getImagespath3(){return  imagespath3;}
    public void setImagespath3(String imagespath){this.imagespath3=imagespath;}


    public String getLink()
    {
        return link;
    }
    public void setLink(String link){
        this.link=link;
    }
    public String getLink2()
    {
        return link2;
    }
    public void setLink2(String link2)
    {
        this.link2=link2;
    }
    public String getLink3()
    {
        return link3;
    }
    public void setLink3(String link3)
    {
        this.link3=link3;
    }



}
