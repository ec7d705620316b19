/*
 * Turns level events into refreshes of an InfoPokemon panel that it creates and exposes through
 * its public field. Only events whose character or entity reports the class name "Pokemon" cause
 * an update. Every other callback is empty. Because the panel is built in the constructor,
 * Game.pokemon must be set before this listener is created.
 */
package talroVo;

import ralveTro.CharacterDeadEvent;
import ralveTro.CharacterLifeChangedEvent;
import ralveTro.EntityChangedEvent;
import ralveTro.EntityEvent;
import ralveTro.FightBeginEvent;
import ralveTro.FightEndEvent;
import ralveTro.LessGoodShieldEvent;
import ralveTro.LessGoodWeaponEvent;
import ralveTro.LevelEvent;
import ralveTro.LevelListener;

import evdaTec.Pokemon;

public class InfoPokemonListener implements LevelListener {
	
	public InfoPokemon panel;
	
	public InfoPokemonListener() {
		this.panel= new InfoPokemon();
	}

	@Override
	public void levelLoaded(LevelEvent event) {
	}

	@Override
	public void levelDone(LevelEvent event) {
	}

	@Override
	public void levelContentMoved(LevelEvent event) {
	}

	/**
	 * Death and life changes both trigger a full stat refresh, which is what makes a zero life
	 * appear as "###".
	 */
	@Override
	public void characterDead(CharacterDeadEvent event) {
		//Mise à jour des données à la mort du Pokemon
		if(event.gameCharacter.getClassName().equals("Pokemon"))
			panel.setPokInfo();
	}

	@Override
	public void characterLifeChanged(CharacterLifeChangedEvent event) {
		//Mise à jour des données lorsque la Vie du Pokemon change
		if(event.gameCharacter.getClassName().equals("Pokemon"))
			panel.setPokInfo();
	}

	@Override
	public void entityAdded(EntityEvent event) {
	}

	@Override
	public void entityChanged(EntityChangedEvent event) {
		// Mettre à jour des informations du Pokemon
		if(event.entity.getClassName().equals("Pokemon")){
			// The attribute name is compared ignoring case. A weapon change updates only the
			// weapon section and a shield change only the shield section. Any other attribute
			// change refreshes the stat labels instead.
			if(event.attributeName.equalsIgnoreCase("weapon"))	//Si Arme ramaser -> Information
				panel.setPokWeapon(((Pokemon)event.entity).getWeapon());
			else if(event.attributeName.equalsIgnoreCase("shield"))	//Si Bouclier ramaser -> Information
				panel.setPokShield(((Pokemon)event.entity).getShield());
			else											//Sinon -> Information 
				panel.setPokInfo();
		}
	}

	@Override
	public void entityCreated(EntityEvent event) {
	}

	@Override
	public void entityMoved(EntityChangedEvent event) {
	}

	@Override
	public void entityRemoved(EntityEvent event) {
	}

	@Override
	public void fightBegin(FightBeginEvent event) {
	}

	@Override
	public void fightEnd(FightEndEvent event) {
	}

	@Override
	public void lessGoodShield(LessGoodShieldEvent event) {
	}

	@Override
	public void lessGoodWeapon(LessGoodWeaponEvent event) {
	}
}
