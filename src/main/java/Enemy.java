/**
 *<p>
 * This attempts to use a Random number List.
 */
public final class Enemy{
	
	private String name;
	private int health;
	private int attack;
	private int defense;
        private int exp;
	/**
	 * Indexed by the value from rn9.RN(), so that value must lie between 0 and 8 or the lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private String[] monsterNames= {"Zombie", "Skeleton","Spider","Creeper","Dragon","Evil Bunny","Wolf","Ogre","Demon"};
	
	/**
	 * Leaves every field at its default, with a null name and zero health, attack, defense and
	 * exp, so getStats shows "Name: null" until the setters are called.
	 */
	public Enemy()
        {
        }
	/**
	 * Builds a random enemy scaled by level: the name comes from the table, health from a band
	 * picked by the health roll plus a per-level base, attack from a roll plus a bonus from level
	 * and monster index, defense from a roll plus three times the level, and exp from a roll
	 * alone. Levels 1 to 16 each have a block; any other level keeps health 100, the plain name
	 * and the unchanged attack roll.
	 */
	public Enemy(int level)
	{
            
            // Three generators are made with the arguments 101, 11 and 9; rn11 is drawn three
            // separate times, for attack, defense and exp.
            RDN rn101= new RDN(101);
            RDN rn11 = new RDN(11);
            RDN rn9 = new RDN(9);
        
            
            
            //a random number will be generated to determine the enemy name.
            int randomMonster= rn9.RN();
            // randomMonster is used again in every level's attack bonus, so monsters later in the
            // table get a larger bonus and index 0 gets none.
            this.name= this.monsterNames[randomMonster];
            
            
            // This one roll both picks the health band and is added to that band's base.
            int randomHealth= rn101.RN();
            int randomAttack= rn11.RN();
            int randomDefense= rn11.RN();
            int randomExp= rn11.RN();
            // Kept whenever no band applies, such as a level outside 1 to 16 or a level 1 roll of
            // 51 or more.
            int finalhealth = 100;
            
            this.attack=randomAttack;
            
            // Level 1 has only the two lower bands and adds no name suffix; a roll of 10 gives 60
            // health and a roll of 40 gives 65.
            if(level == 1)
            {
                    
                if(randomHealth<=25){
                    
                    finalhealth = randomHealth+50;
                    }
                if(randomHealth>=25&&randomHealth<=50){
                    finalhealth = randomHealth+25;
                    }
                    // The int cast truncates the whole sum; e.g. level 1, index 4 and an attack
                    // roll of 7 give 7 + 1 * 3.8 = 10.8, stored as 10.
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
            }
            // From level 2 on there are three bands whose bases rise from the highest band by 25
            // and 50; e.g. level 2 with rolls 10, 40 and 80 gives 160, 165 and 180. The
            // highest-band base per level runs 100, 300, 500, 700, 900 for levels 2 to 6, then
            // 1000, 1200, 1500, 1800, 1900, 2000, 2200, 2400, 2700 and 3000 for levels 7 to 16.
            if(level == 2)
                {
                    if(randomHealth<=25){
                    
                        finalhealth = randomHealth+150;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+125;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+100;
                        }
                        // The suffix follows the table name, e.g. "Wolf Level 2".
                        this.name = this.name+" Level 2";
                        this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                    
                }
               
                // Example at level 3: a health roll of 40 gives 365, and index 4 with an attack
                // roll of 7 gives 7 + 3 * 3.8 = 18.4, stored as 18.
                if(level == 3)
                {
                    if(randomHealth<=25){
                    
                        finalhealth = randomHealth+350;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+325;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+300;
                        }
                    this.name = this.name+" Level 3";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                }
               
               
                if(level == 4)
                {
                    if(randomHealth<=25){
                    
                        finalhealth = randomHealth+550;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+525;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+500;
                        }
                    this.name = this.name+" Level 4";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                }
                
                
                if(level == 5)
                {
                    if(randomHealth<=25){
                    
                        finalhealth = randomHealth+750;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+725;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+700;
                        }
                    this.name = this.name+" Level 5";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                }
                
                
                if(level == 6)
                {
                    if(randomHealth<=25){
                    
                        finalhealth = randomHealth+950;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+925;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+900;
                        }
                    this.name = this.name+" Level 6";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95))); 
                }
                
                
                // Level 7's bases sit only 100 above level 6's, so health grows less between these
                // two levels than between the earlier ones.
                if(level == 7)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+1050;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+1025;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+1000;
                        }
                    this.name = this.name+" Level 7";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                }
                
                
                if(level == 8)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+1250;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+1225;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+1200;
                        }
                    this.name = this.name+" Level 8";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95))); 
                }
                
                
                if(level == 9)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+1550;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+1525;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+1500;
                        }
                    this.name = this.name+" Level 9";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));  
                }
                
                
                // Example at level 10: a health roll of 60 gives 1860 health.
                if(level == 10)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+1850;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+1825;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+1800;
                        }
                    this.name = this.name+" Level 10";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                }
                
                if(level == 11)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+1950;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+1925;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+1900;
                        }
                    this.name = this.name+" Level 11";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));
                }
                
                // Example at level 12: a health roll of 20 gives 2070 health.
                if(level == 12)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+2050;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+2025;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+2000;
                        }
                    this.name = this.name+" Level 12";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));  
                }
                
                if(level == 13)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+2250;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+2225;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+2200;
                        }
                    this.name = this.name+" Level 13";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95)));  
                }
                
                if(level == 14)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+2450;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+2425;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+2400;
                        }
                    this.name = this.name+" Level 14";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95))); 
                }
                
                // Example at level 15: a health roll of 45 gives 2770 health.
                if(level == 15)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+2750;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+2725;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+2700;
                        }
                    this.name = this.name+" Level 15";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95))); 
                }
                
                // Highest level with its own block; a health roll of 90 here gives 3090 health.
                if(level == 16)
                {
                    if(randomHealth<=25){
                        finalhealth = randomHealth+3050;
                        }
                    if(randomHealth>=25&&randomHealth<=50){
                        finalhealth = randomHealth+3025;
                        }
                    if(randomHealth>=51){
                        finalhealth = randomHealth+3000;
                        }
                    this.name = this.name+" Level 16";
                    this.attack = (int) (this.attack + (level * (randomMonster * .95))); 
                }
                
                
            // Health is set once after all the blocks, so only the block matching level counts.
            // The defense line after it adds 3 * level to the defense roll for any level, e.g. a
            // roll of 5 at level 4 gives 17.
            this.health= finalhealth;
            
            
            //Experimental Defense calculator.
            this.defense = randomDefense + (level + (level * 2));
            
            // Exp is the roll alone, so it does not grow with level.
            this.exp= randomExp;
            
	}
        
        
	public void setName(String n)
	{
		this.name= n;		
	}
	public void setHealth(int h)
	{
		this.health= h;
	
	}
	public void setAttack(int a)
	{
		this.attack= a;
	}
	public void setDefense(int d)
	{
		this.defense= d;
	}
	public void setExp(int e)
        {
            this.exp=e;
        }
        public String getName()
        {
                return this.name;
        }
        public int getHealth()
        {
    
                return this.health ;
        }
        public int getAttack()
        {
                return this.attack;
        }
        public int getDefense()
        {
                return this.defense;
        }
        public int getExp()
        {
            return this.exp;
        }
	
        /**
         * Returns five lines, each ending in a newline, ready to append to a text area; a null
         * name prints as "null" through string concatenation.
         */
        public String getStats()
	{
                String a= "Name: "+this.name+"\n";
                a+= "Health: "+this.health+"\n";
                a+= "Attack: "+this.attack+"\n";
                a+= "Defense: "+this.defense+"\n";
                a+= "Exp: "+this.exp+"\n";
                return a;
                
	}
}
