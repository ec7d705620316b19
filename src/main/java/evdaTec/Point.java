package evdaTec;

// Une case de la grille ; move deplace de dx, dy

public class Point extends java.awt.Point {

	private static final long serialVersionUID = 1L;

	public Point(int x, int y) {
		super(x, y);
	}

	public Point(Point point) {
		super(point);
	}

	@Override
	public void move(int dx, int dy) {
		translate(dx, dy);
	}
}
