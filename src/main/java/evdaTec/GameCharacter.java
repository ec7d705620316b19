/*
 * Base for fighting characters: it adds life, money, force and speed to a movable entity and
 * reports life and money changes through Game.level so listeners see them.
 */
package evdaTec;

// C'est le pokemon ou le monstre :)

public abstract class GameCharacter extends MovableEntity
{
    protected int life;
    protected int money;

    protected int force;
    protected int speed;

    public GameCharacter(Point position, String pictureFile, int life, int money, int force, int speed)
    {
        super(position, pictureFile);
        this.life = life;
        this.money = money;
        this.force = force;
        this.speed = speed;
    }

    // Copie un personnage a partir d'un autre
    public void copyCharacter(GameCharacter gameCharacter)
    {
        copy(gameCharacter);
        this.life = gameCharacter.life;
        this.money = gameCharacter.money;
        this.force = gameCharacter.force;
        this.speed = gameCharacter.speed;
    }

    // Modifie la vie de delta ; a zero, declenche aussi l'evenement de mort
    public void setLife(int delta) 
    {
    	// delta is added, not assigned: a life of 5 with delta -3 becomes 2 and fires only the
    	// life-changed event; with delta -7 life is clamped to 0 and fires life-changed then dead,
    	// so life never goes negative and a result of exactly zero counts as death.
    	if(life + delta > 0) {
        	this.life += delta;
        	Game.level.fireCharacterLifeChangedEvent(this, delta);
        } else {
        	this.life = 0;
        	Game.level.fireCharacterLifeChangedEvent(this, delta);
        	Game.level.fireCharacterDeadEvent(this);
        } 
    }

    public int getLife()
    {
        return this.life;
    }
    
    // Set l'argent, declenche l'evenement
    public void setMoney(int delta)
    {
        int oldMoney = this.money;
        this.money += delta;
        // Unlike life, money is not clamped, and the event carries the attribute name "money" with
        // the value before the change.
        Game.level.fireEntityChangedEvent(this, "money", oldMoney);
    }

    public int getMoney()
    {
        return this.money;
    }
    
    public boolean isDead() {
    	if(this.life == 0)
    		return true;
    	return false;
    }
    
    public int getForce() {
    	return force;
    }

    public abstract void hit(int damage);
}
