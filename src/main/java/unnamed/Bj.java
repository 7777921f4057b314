package unnamed;

import java.util.ArrayList;

public class Bj extends sj {

	public int m;

	public Bj(Fe0 widget) {
		super(widget);
		if (widget instanceof Du) {
			this.e = rj.HORIZONTAL_DIMENSION;
		} else {
			this.e = rj.VERTICAL_DIMENSION;
		}
	}

	@Override
	public final void d(int value) {
		if (this.j) {
			return;
		}
		// Only the first call stores the value and notifies each entry in k.
		this.j = true;
		this.g = value;
		for (oj dependency : (ArrayList<oj>) this.k) {
			dependency.a(dependency);
		}

	}

}
