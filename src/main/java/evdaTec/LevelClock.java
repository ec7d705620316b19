/*
 * Advances Game.level every 500 ms on its own thread; pausing leaves the thread looping without
 * moving until resumed or stopped, and stopClock lets run end and set finished.
 */
package evdaTec;

public class LevelClock implements Runnable{
	private volatile boolean stop = false, end = false, finished = false;
	
	public void run(){
		 while(!end){
			while(!stop){
				Game.level.moveLevel();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		finished = true;
	}
	
	public void pauseClock(){
		stop = true;
	}
	
	public void resumeClock(){
		stop = false;
	}
	
	public void stopClock(){
		stop = true;
		end = true;
	}
	
	public boolean isFinished(){
		return finished;
	}
}
