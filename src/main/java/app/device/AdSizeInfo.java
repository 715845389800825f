package app.device;

public class AdSizeInfo {


    public int width;

    public int height;

    public AdSizeInfo(int width, int height){
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }


}
