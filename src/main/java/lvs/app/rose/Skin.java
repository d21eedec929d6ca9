package lvs.app.rose;

public class Skin {
	public int  ThumbNailId=0;
	public int  TxtColor=0;
	public Skin(int th,int color)
	{
		ThumbNailId=th;
		TxtColor=color;
	}
}
