package me.NorraDex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener{ //Implementing the Listener to allow event use

	public final Logger logger = Logger.getLogger("Minecraft"); //Getting the server logger
	public List<String> wordList = new ArrayList<String>(); //Making a list to store the words

    @Override
    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription(); //Gets the plugin information
        this.logger.info( pdfFile.getName() + " has been disabled"); //Outputs to the server console if the plugin is disabled
    }
 
    @Override
    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription(); //Gets the plugin information
        this.logger.info( pdfFile.getName() + " has been enabled"); //Outputs to the server console if the plugin is enabled
        getServer().getPluginManager().registerEvents(this, this);  //Registers this class so that it allows the events
        // copyDefaults followed by saveConfig writes any missing default keys, such as Words, into
        // the config file.
        getConfig().options().copyDefaults(true); //Creates the default options
        saveConfig(); //Saves the config with the new settings
        loadWords(); //Calls the load words method
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	
    	if (commandLabel.equalsIgnoreCase("sf")) { //If the command used was "/sf"
    		if (args.length < 1) { //Makes sure that there is arguments passed
    			sender.sendMessage(ChatColor.RED + "Usage: /sf reload"); //If there isn't arguments, output this to the user 
    		} else if(args[0].equalsIgnoreCase("reload")) { //If the first argument passed was "reload"
    			reloadConfig(); //Reads the config file again, so words written into it by hand are picked up
    			loadWords(); //Calls the method "loadWords"
    			sender.sendMessage(ChatColor.GREEN + "Swear Words list reloaded!"); //Outputs a success message to the user
    		}else if(args[0].equalsIgnoreCase("add")){ //If the first argument passed was "add"
    			if (args.length < 2) { //If no word was passed after "add"
    	    		sender.sendMessage(ChatColor.RED + "Usage: /sf add <word>"); //Outputs a message to user to notify that it is incorrectly used
    	    	} else {
    	    		// Words are read back from the config so that a word added here survives a
    	    		// restart once saveConfig writes it out.
    	    		List<String> words = getConfig().getStringList("Words"); //Gets the original words included in the list
    	    		words.add(args[1]); //Adds the new word to the list
    	    		getConfig().set("Words", words); //Set the words to the new list with the new word included
    	    		saveConfig(); //Saves the config file
    	        	sender.sendMessage(ChatColor.GREEN + "Added word " + ChatColor.GOLD + args[1] + ChatColor.GREEN + " to the Swear Filter list"); //Outputs a success message to the user
    	        	// Reloading after saving makes the new word take effect in chat straight away.
    	        	loadWords(); //Loads the new words inside memory
    	    	}
    			
    		}else { //If the first argument isn't recognised
    			sender.sendMessage(ChatColor.RED + "Usage: /sf reload or add"); //Output a error message to the user notifying them to use the right command usage
    		}
    	}
    	return true;
    }
    
    @EventHandler
    public void playerChat(AsyncPlayerChatEvent event){ //Player Chat event being called
    	
    	// This stays false when nothing matched, so no warning is sent for clean messages.
    	Boolean sworn = false; //Boolean to hold if the player has sworn or not, by default false
    	
    	// Splitting on single spaces turns runs of spaces into empty strings, which never match a
    	// listed word and come back as single spaces when the message is rebuilt.
    	String[] chat = event.getMessage().split(" "); //Splitting each word of what the user wrote and storing it into an array
    	
    	for(String word : chat){ //For-loop, with the temp variable called "word" looking through the chat array
            // Only the listed symbols are stripped for matching; the replacement still lands on
            // the whole raw word, so punctuation attached to a swear word is masked along with it.
            String result = word.replaceAll("[-+.^:,!*%$£|/]",""); //Removing symbols from the word
            
	        for(String swearWord : wordList){ //For-loop, with the temp variable called "swearWord" looking through the wordList
	        
	            if(result.equalsIgnoreCase(swearWord)){ //If the cleaned word matches this swear word
	        		
	        		// indexOf returns the first element equal to word, so when the same word
	        		// appears twice the first copy is replaced on each match; once a copy holds
	        		// "*****" the next lookup finds the other one.
	        		int index = Arrays.asList(chat).indexOf(word); //Getting at which position in the array chat the profane word is positioned
	        		chat[index] = "*****"; //Replace's the swear word with "*****" instead
	        		sworn = true; //Stating that the user has said a swear word
	        		break; //The token is masked, so the rest of the list is not looked at again for it
	        	}
	        }
    	}
	        StringBuilder builder = new StringBuilder(); //A new string builder being created called "builder"
	        // A space is appended after every word, so the rebuilt message always ends with one
	        // trailing space.
	        for(String s : chat) { //Looping through the chat array with a temp string called "s" being used as a holder
	            builder.append(s+" "); //Appending the string "s" to "builder"
	        }
	        event.setMessage(builder.toString()); //Setting the message to the updated					
	        
	        //If the user has said a swear word, and the warning message configuration option isn't set to none
	        if(sworn ==true && !getConfig().getString("WarningMessage").equalsIgnoreCase("none")){

	        	event.getPlayer().sendMessage(getConfig().getString("WarningMessage") //Sending the player a message notifying them of their profanity
	        	.replace("[Player]",event.getPlayer().getDisplayName())); //Replacing the [Player] variable in the warning message with the player's name
	        }
    }
    
    public void loadWords(){ //loadWords method
    	// The list is replaced as a whole rather than edited in place, so a chat event already
    	// running keeps looping over the list it started with.
    	wordList = getConfig().getStringList("Words"); //Assigns the wordList array the words from the config
    }
}
