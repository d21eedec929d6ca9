package lvs.app.rose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class gridadpter extends BaseAdapter {
	Context context;
	List<Skin> skins;
	public gridadpter(Context c,List<Skin> list)
	{
		context=c;
		skins=list;
	}
	public int getCount()
	{
		return skins.size();
	}
	public Object getItem(int position)
	{
		return skins.get(position);
	}
	public long getItemId(int position)
	{
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView iv=new ImageView(context);
		iv.setImageResource(skins.get(position).ThumbNailId);
		return iv;
	}
}
